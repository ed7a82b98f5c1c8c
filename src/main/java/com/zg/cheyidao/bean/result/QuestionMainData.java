/*
 * Adds to Result two independent lists, affice_list of AfficeDetail and data of
 * QuestionMainDetail, plus an int total_count.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.AfficeDetail;
import com.zg.cheyidao.bean.bean.QuestionMainDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionMainData extends Result implements Serializable {
	/**
	 * Set and read separately from data, so either list can be null while the other is filled.
	 */
	ArrayList<AfficeDetail> affice_list;
	ArrayList<QuestionMainDetail> data;
	/**
	 * Not derived from either list; it reads 0 until setTotal_count runs.
	 */
	int total_count;

	public ArrayList<AfficeDetail> getAffice_list() {
		return affice_list;
	}

	public ArrayList<QuestionMainDetail> getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setAffice_list(ArrayList<AfficeDetail> affice_list) {
		this.affice_list = affice_list;
	}

	public void setData(ArrayList<QuestionMainDetail> data) {
		this.data = data;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
