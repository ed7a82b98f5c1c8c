/*
 * Response wrapper whose payload is a single Home object.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.Home;

public class HomeResult extends Result {

	Home data;

	public Home getData() {
		return data;
	}

}
