/*
 * Adds to Result a list of HomepageBuyDetails entries and a total_count.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.HomepageBuyDetails;

import java.util.List;

public class HomepageBuyDetailsResult extends Result{
	private List<HomepageBuyDetails> data;
	/**
	 * Held as a String, unlike the int total_count in DemandResult, so callers must parse it and
	 * handle null.
	 */
	private String total_count;
	public List<HomepageBuyDetails> getData() {
		return data;
	}
	public String getTotal_count() {
		return total_count;
	}
	public void setData(List<HomepageBuyDetails> data) {
		this.data = data;
	}
	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}


}
