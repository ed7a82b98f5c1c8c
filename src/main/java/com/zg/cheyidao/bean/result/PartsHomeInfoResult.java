/*
 * Wraps a single PartsHomeInfo object in a Result; getData returns null until setData has been
 * given a value.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.PartsHomeInfo;

import java.io.Serializable;

public class PartsHomeInfoResult extends Result implements Serializable{
	private PartsHomeInfo data;

	public PartsHomeInfo getData() {
		return data;
	}

	public void setData(PartsHomeInfo data) {
		this.data = data;
	}

}
