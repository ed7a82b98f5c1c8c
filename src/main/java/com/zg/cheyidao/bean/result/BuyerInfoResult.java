/*
 * Adds a single BuyerInfo payload to Result; unlike most of its siblings it does not itself
 * declare Serializable.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.BuyerInfo;

public class BuyerInfoResult extends Result {
	private BuyerInfo data;

	public BuyerInfo getData() {
		return data;
	}

	public void setData(BuyerInfo data) {
		this.data = data;
	}

}
