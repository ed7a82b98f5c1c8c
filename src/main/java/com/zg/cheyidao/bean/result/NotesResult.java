/*
 * Adds to Result a List of Notes and an int total_count; data stays null and total_count stays 0
 * until their setters run.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.Notes;

import java.io.Serializable;
import java.util.List;

public class NotesResult extends Result implements Serializable {
	private List<Notes> data;
	private int total_count;
	public List<Notes> getData() {
		return data;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setData(List<Notes> data) {
		this.data = data;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
	

}
