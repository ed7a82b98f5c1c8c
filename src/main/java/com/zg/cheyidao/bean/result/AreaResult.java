/*
 * Adds to Result a list of Area1 entries and an int total_count; unlike several sibling classes,
 * it does not itself declare Serializable.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.Area1;

import java.util.ArrayList;

public class AreaResult extends Result {

	private ArrayList<Area1> data;
	private int total_count;

	public ArrayList<Area1> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setData(ArrayList<Area1> data) {
		this.data = data;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
