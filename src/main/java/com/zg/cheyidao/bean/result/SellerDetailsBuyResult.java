/*
 * Adds to Result a single SellerDetailsBuy object as data, which is null until setData is called.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.SellerDetailsBuy;

public class SellerDetailsBuyResult extends Result {
	private SellerDetailsBuy data;

	public SellerDetailsBuy getData() {
		return data;
	}

	public void setData(SellerDetailsBuy data) {
		this.data = data;
	}

}
