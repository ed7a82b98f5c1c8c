/*
 * Carries a PartDetail list and a total_count string. The list is written through setList and read
 * through getData, both on the same data field, and it starts out null.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.PartDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class PartData extends Result implements Serializable {
	
	ArrayList<PartDetail> data;
	String total_count;
	
	public String getTotal_count() {
		return total_count;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public ArrayList<PartDetail> getData() {
		return data;
	}

	public void setList(ArrayList<PartDetail> list) {
		this.data = list;
	}



}
