/*
 * Adds to Result one ShopActive object as data and declares Serializable, so serializing it while
 * data is set also requires ShopActive to be serializable.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ShopActive;

import java.io.Serializable;

public class ShopActiveDetailsResult extends Result implements Serializable{
	private ShopActive data;
	public ShopActive getData() {
		return data;
	}
	public void setData(ShopActive data) {
		this.data = data;
	}
	

}
