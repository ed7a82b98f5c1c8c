/*
 * Wraps an UpLoadOrderDataDetail in a Result; the package-private data field is set through
 * setData or by same-package code and is null otherwise.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.UpLoadOrderDataDetail;

import java.io.Serializable;

public class UpLoadOrderData extends Result implements Serializable {
	UpLoadOrderDataDetail data;

	public UpLoadOrderDataDetail getData() {
		return data;
	}

	public void setData(UpLoadOrderDataDetail data) {
		this.data = data;
	}
	
 

}
