/*
 * Adds to Result an ArrayList of MainBrandsDetail entries and a total_count.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.MainBrandsDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class MainBrandsData extends Result implements Serializable {

	ArrayList<MainBrandsDetail> data;
	/**
	 * A String rather than an int; it reads null when unset, so callers that parse it must handle
	 * that case.
	 */
	String total_count;

	public ArrayList<MainBrandsDetail> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

	public void setData(ArrayList<MainBrandsDetail> data) {
		this.data = data;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

}
