/*
 * Paged list of goods evaluations on top of the shared Result. total_count is text and needs
 * parsing for numeric use.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.CommodityGoodsEvalDetailEval;

import java.util.ArrayList;

public class CommodityGoodsEvalData extends Result {

	ArrayList<CommodityGoodsEvalDetailEval> data;
	String total_count;

	public ArrayList<CommodityGoodsEvalDetailEval> getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

}
