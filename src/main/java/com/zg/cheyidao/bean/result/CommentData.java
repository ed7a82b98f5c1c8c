/*
 * Adds to Result an ArrayList of CommentDetail entries and an int total_count; getData returns the
 * stored list itself, so edits to it change this object.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.CommentDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentData extends Result implements Serializable {
	ArrayList<CommentDetail> data;
	int total_count;

	public ArrayList<CommentDetail> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setData(ArrayList<CommentDetail> data) {
		this.data = data;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
