/*
 * Response wrapper whose only addition is a string payload.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;

/**
 * data 为支付用的外部交易号。
 */
public class OutTradeResult extends Result {

	String data;

	public String getData() {
		return data;
	}

}
