/*
 * Response wrapping one goods-evaluation detail object, with a string total count beside it.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.CommodityGoodsEvalDetail;

public class CommodityGoodsDetailData extends Result {

	CommodityGoodsEvalDetail data;
	String total_count;

	public CommodityGoodsEvalDetail getData() {
		return data;
	}

	public String getTotal_count() {
		return total_count;
	}

}
