/*
 * Wraps a single NeedOrder in a Result; data remains null until setData runs, and getData returns
 * the stored reference.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.NeedOrder;

import java.io.Serializable;

public class NeedOrderDetailsResult extends Result implements Serializable{

	private NeedOrder data;

	public NeedOrder getData() {
		return data;
	}

	public void setData(NeedOrder data) {
		this.data = data;
	}

	
}
