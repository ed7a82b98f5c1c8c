/*
 * Adds one NeedCount to Result, read through getData and null until setData assigns it.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.NeedCount;

public class NeedCountResult extends Result {
	private NeedCount data;

	public NeedCount getData() {
		return data;
	}

	public void setData(NeedCount data) {
		this.data = data;
	}

}
