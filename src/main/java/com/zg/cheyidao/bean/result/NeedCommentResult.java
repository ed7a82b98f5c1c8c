/*
 * Attaches a single NeedComment to a Result; getData yields null until setData is called with a
 * value.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.NeedComment;

import java.io.Serializable;

public class NeedCommentResult extends Result implements Serializable {
	private NeedComment data;

	public NeedComment getData() {
		return data;
	}

	public void setData(NeedComment data) {
		this.data = data;
	}



}
