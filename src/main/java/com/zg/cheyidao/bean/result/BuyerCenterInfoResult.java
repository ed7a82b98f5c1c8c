/*
 * Holds one BuyerCenterInfo payload on top of Result; getData returns null until setData has
 * stored a value.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.BuyerCenterInfo;

import java.io.Serializable;

public class BuyerCenterInfoResult extends Result implements Serializable {
	private BuyerCenterInfo data;

	public BuyerCenterInfo getData() {
		return data;
	}

	public void setData(BuyerCenterInfo data) {
		this.data = data;
	}

}
