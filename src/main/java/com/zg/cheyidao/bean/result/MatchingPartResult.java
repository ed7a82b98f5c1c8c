/*
 * Adds to Result a list of MatchingPart entries with a String total_count, which is null when
 * unset and must be parsed before any arithmetic.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.MatchingPart;

import java.util.List;

public class MatchingPartResult extends Result{
	private List<MatchingPart> data;
	private String total_count;
	public List<MatchingPart> getData() {
		return data;
	}
	public String getTotal_count() {
		return total_count;
	}
	public void setData(List<MatchingPart> data) {
		this.data = data;
	}
	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}
	

}
