/*
 * Holds one RefundInfo alongside Result's own state; data is read through getData and is null
 * before setData is called.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.RefundInfo;

import java.io.Serializable;

public class RefundInfoResult extends Result implements Serializable {
	private RefundInfo data;

	public RefundInfo getData() {
		return data;
	}

	public void setData(RefundInfo data) {
		this.data = data;
	}

	

}
