/*
 * Adds to Result a list of Address entries and an int total_count.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.Address;

import java.util.ArrayList;

public class AddressResult extends Result {
	private ArrayList<Address> data;
	private int total_count;

	public AddressResult() {
		super();
	}

	/**
	 * Stores the given list reference as is and does not check that total_count matches
	 * data.size(), so the two can differ.
	 */
	public AddressResult(ArrayList<Address> data, int total_count) {
		super();
		this.data = data;
		this.total_count = total_count;
	}

	public ArrayList<Address> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setData(ArrayList<Address> data) {
		this.data = data;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
