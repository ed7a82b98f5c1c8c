/*
 * Adds to Result a List of ShopActive entries and an int total_count; getData returns the stored
 * list itself, so changes made by callers affect this object.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ShopActive;

import java.io.Serializable;
import java.util.List;

public class ShopActiveResult extends Result implements Serializable {
	private List<ShopActive> data;
	private int total_count;
	public List<ShopActive> getData() {
		return data;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setData(List<ShopActive> data) {
		this.data = data;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
	

}
