/*
 * Attaches an OrderUploadDetails payload to Result; besides setData, code in the same package can
 * assign the package-visible data field directly.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.OrderUploadDetails;

import java.io.Serializable;

public class OrderUploadData extends Result  implements Serializable {
	
	OrderUploadDetails data;

	public OrderUploadDetails getData() {
		return data;
	}

	public void setData(OrderUploadDetails data) {
		this.data = data;
	}

	

}
