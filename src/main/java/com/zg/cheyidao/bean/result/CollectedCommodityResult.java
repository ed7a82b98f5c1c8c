/*
 * Paged response of collected goods. total_count is a string, so paging math must parse it first.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.CollectedCommodity;

import java.util.List;

public class CollectedCommodityResult extends Result {

	List<CollectedCommodity> data;
	String total_count;

	public List<CollectedCommodity> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

}
