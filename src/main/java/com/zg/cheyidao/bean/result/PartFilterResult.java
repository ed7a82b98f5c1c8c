/*
 * Paged response of part filter entries. The total count stays a string until a caller parses it.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.PartFilter;

import java.util.List;

public class PartFilterResult extends Result {

	List<PartFilter> data;
	String total_count;

	public List<PartFilter> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

}
