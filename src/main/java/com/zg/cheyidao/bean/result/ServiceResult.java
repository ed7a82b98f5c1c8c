/*
 * Adds to Result a List of Service entries and a total_count held as a String, which is null until
 * set and must be parsed by callers.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.Service;

import java.util.List;

public class ServiceResult extends Result{
	private List<Service> data;
	private String total_count;
	public List<Service> getData() {
		return data;
	}
	public String getTotal_count() {
		return total_count;
	}
	public void setData(List<Service> data) {
		this.data = data;
	}
	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}
	

}
