/*
 * Response wrapper carrying one MessageCenter object as its payload, null if absent.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.MessageCenter;

public class MessageCenterResult extends Result {

	MessageCenter data;

	public MessageCenter getData() {
		return data;
	}

}
