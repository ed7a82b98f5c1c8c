/*
 * Holds a NeedDetails payload beside the inherited Result state; the getter hands back the stored
 * reference, or null when it is unset.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.NeedDetails;

import java.io.Serializable;

public class NeedDetailsResult extends Result implements Serializable {
	private NeedDetails data;

	public NeedDetails getData() {
		return data;
	}

	public void setData(NeedDetails data) {
		this.data = data;
	}


	



}
