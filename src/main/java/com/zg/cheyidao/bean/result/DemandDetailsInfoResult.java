/*
 * Adds to Result one DemandDetailsInfo object as data; getData returns null until it has been set.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.DemandDetailsInfo;

public class DemandDetailsInfoResult extends Result {
	private DemandDetailsInfo data;

	public DemandDetailsInfo getData() {
		return data;
	}

	public void setData(DemandDetailsInfo data) {
		this.data = data;
	}

}
