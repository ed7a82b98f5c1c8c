/*
 * Adds to Result one RefundOrderDetails object as data, which is null until setData runs.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.RefundOrderDetails;

public class RefundOrderDetailsResult extends Result {
	private RefundOrderDetails data;

	public RefundOrderDetails getData() {
		return data;
	}

	public void setData(RefundOrderDetails data) {
		this.data = data;
	}

}
