/*
 * Adds to Result an ArrayList of SubCarModelDetail entries.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.SubCarModelDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class SubCarModelData extends Result implements Serializable {

	/**
	 * There is no setter, so this package-private field can be assigned only from the same package
	 * or by reflection.
	 */
	ArrayList<SubCarModelDetail> data;

	public ArrayList<SubCarModelDetail> getData() {
		return data;
	}

}
