/*
 * Carries a single SellerCenterInfo as the payload of a Result; getData hands back the stored
 * reference, or null when nothing has been set.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.SellerCenterInfo;

import java.io.Serializable;

public class SellerCenterInfoResult extends Result implements Serializable {
	private SellerCenterInfo data;

	public SellerCenterInfo getData() {
		return data;
	}

	public void setData(SellerCenterInfo data) {
		this.data = data;
	}



}
