/*
 * Response wrapper that adds a list of shipping companies, with no total count alongside it.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.ShipCompany;

import java.util.ArrayList;

public class ShipData extends Result {

	ArrayList<ShipCompany> data;

	public ArrayList<ShipCompany> getData() {
		return data;
	}

}
