/*
 * Pairs a Result with one BuyerDetail held in data, which stays null until setData runs; the field
 * is also visible to code in the same package.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.BuyerDetail;

import java.io.Serializable;

public class BuyerData extends Result  implements Serializable {
	
	BuyerDetail data;

	public BuyerDetail getData() {
		return data;
	}

	public void setData(BuyerDetail data) {
		this.data = data;
	}

	

}
