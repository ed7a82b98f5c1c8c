/*
 * Paged goods-list response: a list of goods details and the server's total count as a string.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.GetGoodsDetail;

import java.util.ArrayList;

public class GetGoodsData extends Result {

	ArrayList<GetGoodsDetail> data;
	String total_count;

	public ArrayList<GetGoodsDetail> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

}
