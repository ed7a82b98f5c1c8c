/*
 * Exposes one UpdateCode through getData only; with no setter, data is assigned only by direct
 * field access.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.UpdateCode;

import java.io.Serializable;

public class UpdateData extends Result implements Serializable {
	UpdateCode data;

	public UpdateCode getData() {
		return data;
	}
	
	

	
	
	
}
