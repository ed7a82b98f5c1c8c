/*
 * Adds to Result one DetailedAddress as data.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.DetailedAddress;

public class OneAddressResult extends Result {
	
	private DetailedAddress data;

	public OneAddressResult() {
		super();
	}

	/**
	 * Stores the given reference without a null check; passing null leaves the object in the same
	 * state as the no-argument constructor.
	 */
	public OneAddressResult(DetailedAddress data) {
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
