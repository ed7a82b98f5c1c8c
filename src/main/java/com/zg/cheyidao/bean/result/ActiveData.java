/*
 * Adds to Result an ArrayList of ActiveDetail entries and an int total_count; until they are set,
 * data is null and total_count is 0.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ActiveDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class ActiveData extends Result implements Serializable {
	ArrayList<ActiveDetail> data;
	int total_count;

	public ArrayList<ActiveDetail> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setData(ArrayList<ActiveDetail> data) {
		this.data = data;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
