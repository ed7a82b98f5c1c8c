/*
 * Paged merchant-list response holding merchant details and a total count kept as a string.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.MerchantDetail;

import java.util.ArrayList;

public class MerchantData extends Result {

	ArrayList<MerchantDetail> data;
	String total_count;

	public ArrayList<MerchantDetail> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

}
