/*
 * Holds one OfferDetails object in a Result subclass; getData returns whatever setData last
 * stored, or null if it was never set.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.OfferDetails;

import java.io.Serializable;

public class OfferDetailsResult extends Result implements Serializable {
	private OfferDetails data;

	public OfferDetails getData() {
		return data;
	}

	public void setData(OfferDetails data) {
		this.data = data;
	}



	

}
