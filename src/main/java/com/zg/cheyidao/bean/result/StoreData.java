/*
 * Combines one StoreDetails object with a total_count string. Unlike the list results, data is a
 * single object, so the count is not tied to any collection here.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.StoreDetails;

import java.io.Serializable;

public class StoreData extends Result implements Serializable {

	StoreDetails data;
	String total_count;

	public String getTotal_count() {
		return total_count;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public StoreDetails getData() {
		return data;
	}

	public void setData(StoreDetails data) {
		this.data = data;
	}



}
