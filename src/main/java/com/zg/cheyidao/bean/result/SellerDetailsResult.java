/*
 * Adds to Result one SellerDetails object as data, which is null until setData is called.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.SellerDetails;

public class SellerDetailsResult extends Result {
	private SellerDetails data;

	public SellerDetails getData() {
		return data;
	}

	public void setData(SellerDetails data) {
		this.data = data;
	}

}
