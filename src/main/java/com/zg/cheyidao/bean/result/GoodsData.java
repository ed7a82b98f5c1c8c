/*
 * Wraps one GoodsDetails object in a Result; data is null until setData stores it, and getData
 * returns that same reference.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.GoodsDetails;

import java.io.Serializable;

public class GoodsData extends Result implements Serializable {
	
	GoodsDetails data;

	public GoodsDetails getData() {
		return data;
	}

	public void setData(GoodsDetails data) {
		this.data = data;
	}



}
