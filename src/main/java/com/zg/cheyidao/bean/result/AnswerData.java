/*
 * Adds to Result an ArrayList of AnswerList entries and an int total_count, which reads 0 when
 * never set and does not depend on the list length.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.AnswerList;

import java.io.Serializable;
import java.util.ArrayList;

public class AnswerData extends Result implements Serializable {
	ArrayList<AnswerList> data;
	int total_count;

	public ArrayList<AnswerList> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setData(ArrayList<AnswerList> data) {
		this.data = data;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
