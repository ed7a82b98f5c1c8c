/*
 * Paged response of collected merchants. The total arrives as a string, and the list may be null
 * when absent.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.CollectedMerchant;

import java.util.List;

public class CollectedMerchantResult extends Result {

	List<CollectedMerchant> data;
	String total_count;

	public List<CollectedMerchant> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

}
