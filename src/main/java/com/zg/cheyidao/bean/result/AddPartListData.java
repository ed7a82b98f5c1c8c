/*
 * Adds to Result an ArrayList of AddPartListDetail entries and an int total_count; data is null
 * and total_count is 0 until set, and total_count is not derived from the list size.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.AddPartListDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class AddPartListData extends Result implements Serializable {
	ArrayList<AddPartListDetail> data;
	int total_count;

	public ArrayList<AddPartListDetail> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setData(ArrayList<AddPartListDetail> data) {
		this.data = data;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
