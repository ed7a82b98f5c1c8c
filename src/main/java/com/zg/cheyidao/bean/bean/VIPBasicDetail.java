/*
 * Carries three text values for a VIP order through getters and setters that store whatever they
 * receive, null included.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class VIPBasicDetail implements Serializable {
	String order_number;
	String vip_fee;
	String vip_level;

	public String getOrder_number() {
		return order_number;
	}

	/**
	 * The fee is kept as a string, so arithmetic needs parsing first, and Double.parseDouble("")
	 * throws NumberFormatException.
	 */
	public String getVip_fee() {
		return vip_fee;
	}

	public String getVip_level() {
		return vip_level;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

	public void setVip_fee(String vip_fee) {
		this.vip_fee = vip_fee;
	}

	public void setVip_level(String vip_level) {
		this.vip_level = vip_level;
	}
}
