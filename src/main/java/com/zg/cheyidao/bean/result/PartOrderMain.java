/*
 * Groups a list of PartOrderData rows with a total_count string on top of Result; the count is
 * held apart from the list and is not derived from its size.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;

import java.io.Serializable;
import java.util.ArrayList;

public class PartOrderMain extends Result implements Serializable{

	ArrayList<PartOrderData> data;
	String total_count;

	public String getTotal_count() {
		return total_count;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public ArrayList<PartOrderData> getData() {
		return data;
	}

	public void setData(ArrayList<PartOrderData> data) {
		this.data = data;
	}



}
