/*
 * Adds to Result one Homepage object as data, which is null until setData runs.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.Homepage;

public class HomepageResult extends Result {
	private Homepage data;

	public Homepage getData() {
		return data;
	}

	public void setData(Homepage data) {
		this.data = data;
	}
	
}
