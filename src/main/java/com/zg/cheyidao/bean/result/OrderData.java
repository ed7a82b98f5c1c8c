/*
 * Adds to Result an ArrayList of OrderDetail entries and an int total_count, which defaults to 0
 * and is set independently of the list's length.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.OrderDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderData extends Result implements Serializable {
	ArrayList<OrderDetail> data;
	int total_count;

	public ArrayList<OrderDetail> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setData(ArrayList<OrderDetail> data) {
		this.data = data;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
