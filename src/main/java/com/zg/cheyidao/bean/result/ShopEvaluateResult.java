/*
 * Adds to Result a single ShopEvaluate object and an int total_count, which defaults to 0 and is
 * set independently of data.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ShopEvaluate;

public class ShopEvaluateResult extends Result{
	private ShopEvaluate data;
	private int total_count;
	public ShopEvaluate getData() {
		return data;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setData(ShopEvaluate data) {
		this.data = data;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
