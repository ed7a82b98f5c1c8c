/*
 * Adds one DetailedAddress to Result, built either empty or with the address given; the
 * one-argument constructor keeps that reference as it is.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.DetailedAddress;

public class UpdateAddress extends Result {
	
	private DetailedAddress data;
	
	public UpdateAddress() {
		super();
	}
	
	public UpdateAddress(DetailedAddress data) {
		super();
		this.data = data;
	}

	public DetailedAddress getData() {
		return data;
	}

	public void setData(DetailedAddress data) {
		this.data = data;
	}

}
