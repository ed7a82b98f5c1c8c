/*
 * Adds to Result an ArrayList of SystemMessage entries and a total_count.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.SystemMessage;

import java.util.ArrayList;

public class SystemMessageResult extends Result {

	private ArrayList<SystemMessage> data;
	/**
	 * Held as a String, so it is null until set, and callers must parse it before comparing it
	 * with the list size.
	 */
	private String total_count;

	public ArrayList<SystemMessage> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

	public void setData(ArrayList<SystemMessage> data) {
		this.data = data;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

}
