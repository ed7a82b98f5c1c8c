/*
 * Response wrapper that adds a list of brand details to the shared Result fields.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.BrandDetail;

import java.util.ArrayList;

public class BrandData extends Result {

	ArrayList<BrandDetail> data;

	public ArrayList<BrandDetail> getData() {
		return data;
	}

}
