/*
 * Adds to Result a List of Refund entries and a String total_count, which stays null until set and
 * must be parsed for arithmetic.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.Refund;

import java.util.List;

public class RefundResult extends Result {
	private List<Refund> data;
	private String total_count;

	public List<Refund> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

	public void setData(List<Refund> data) {
		this.data = data;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

}
