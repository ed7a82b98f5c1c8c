/*
 * Pairs a list of PushIndentMessage entries with a total_count string, built either empty or from
 * both values at once.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.PushIndentMessage;

import java.util.ArrayList;

public class PushIndentMessageResult extends Result {
	
	
	private ArrayList<PushIndentMessage> data;
	private String total_count;
	
	public PushIndentMessageResult() {
		super();
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list appear
	 * through getData.
	 */
	public PushIndentMessageResult(ArrayList<PushIndentMessage> data, String total_count) {
		super();
		this.data = data;
		this.total_count = total_count;
	}


	public ArrayList<PushIndentMessage> getData() {
		return data;
	}


	public void setData(ArrayList<PushIndentMessage> data) {
		this.data = data;
	}


	public String getTotal_count() {
		return total_count;
	}


	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	

}
