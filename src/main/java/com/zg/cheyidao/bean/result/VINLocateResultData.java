package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.CarModel;
import com.zg.cheyidao.bean.bean.VINLocateResultDetail;

import java.io.Serializable;

/**
 * Holds one CarModel and two separate VINLocateResultDetail references. Each of the three is set
 * on its own and may be null.
 */
public class VINLocateResultData extends Result implements Serializable {
	CarModel collate;
	VINLocateResultDetail data;
	VINLocateResultDetail extra;
	/**
	 * @return the collate
	 */
	public CarModel getCollate() {
		return collate;
	}
	/**
	 * @return the data
	 */
	public VINLocateResultDetail getData() {
		return data;
	}
	/**
	 * @return the extra
	 */
	public VINLocateResultDetail getExtra() {
		return extra;
	}
	/**
	 * @param collate the collate to set
	 */
	public void setCollate(CarModel collate) {
		this.collate = collate;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(VINLocateResultDetail data) {
		this.data = data;
	}
	/**
	 * @param extra the extra to set
	 */
	public void setExtra(VINLocateResultDetail extra) {
		this.extra = extra;
	}
}
