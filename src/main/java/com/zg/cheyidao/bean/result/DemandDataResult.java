/*
 * Adds to Result a single Demand as data, which is null until setData is called.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.Demand;

public class DemandDataResult extends Result{
	private Demand data;

	public Demand getData() {
		return data;
	}

	public void setData(Demand data) {
		this.data = data;
	}



}
