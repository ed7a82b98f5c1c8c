/*
 * Holds three verification strings behind plain accessors that store and return values unchanged,
 * null included, with no checks or conversion.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class VINVerifyDetail implements Serializable {
	String is_card;
	String vip_end_date;
	String vipstate;

	public String getIs_card() {
		return is_card;
	}

	public String getVip_end_date() {
		return vip_end_date;
	}

	/**
	 * The vip_state accessors read and write the field vipstate, so a mapper that binds by field
	 * name and one that binds by accessor name expect different keys.
	 */
	public String getVip_state() {
		return vipstate;
	}

	public void setIs_card(String is_card) {
		this.is_card = is_card;
	}

	public void setVip_end_date(String vip_end_date) {
		this.vip_end_date = vip_end_date;
	}

	public void setVip_state(String vipstate) {
		this.vipstate = vipstate;
	}

}
