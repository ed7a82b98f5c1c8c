/*
 * Paged response of Need items plus the server's total count, kept as a string.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.Need;

import java.util.List;

public class NeedListResult extends Result {

	List<Need> data;
	String total_count;

	public List<Need> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

}
