/*
 * Carries one service record's ids, names, times, counters and price as strings, linked to a store
 * and a sclass only by id text; values pass through the accessors unchanged, so null, empty and
 * malformed strings all survive until a caller parses them.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class ZhimaService2 implements Serializable {
	/**
	 * store_id, store_name, sclass_id and sclass_name also appear in ZhimaService1 and
	 * ZhimaBusinessInfo; nothing here keeps these copies in step with those objects.
	 */
	private String areaid_1, areaid_2, sclass_id, sclass_name, service_addtime, service_click,
	service_commend, service_edittime, service_id, service_intro, service_jingle, service_name,
	service_price, service_salenum, service_state, service_vat, service_verify, store_id,
	store_member_id, store_name;

	/**
	 * areaid_1 and areaid_2 are separate strings with no relation or order enforced between them.
	 */
	public String getAreaid_1() {
		return areaid_1;
	}

	public String getAreaid_2() {
		return areaid_2;
	}

	public String getSclass_id() {
		return sclass_id;
	}

	public String getSclass_name() {
		return sclass_name;
	}

	/**
	 * service_addtime and service_edittime are text, and nothing checks that the edit time is not
	 * earlier than the add time.
	 */
	public String getService_addtime() {
		return service_addtime;
	}

	public String getService_click() {
		return service_click;
	}

	public String getService_commend() {
		return service_commend;
	}

	public String getService_edittime() {
		return service_edittime;
	}

	public String getService_id() {
		return service_id;
	}

	public String getService_intro() {
		return service_intro;
	}

	public String getService_jingle() {
		return service_jingle;
	}

	public String getService_name() {
		return service_name;
	}

	/**
	 * The price is a string; for money arithmetic new BigDecimal("19.90") keeps 19.90 exactly,
	 * while Double.parseDouble gives a binary approximation.
	 */
	public String getService_price() {
		return service_price;
	}

	/**
	 * Counters are text, so Integer.parseInt is needed and throws NumberFormatException above
	 * 2147483647, e.g. for "3000000000"; Long.parseLong covers that range.
	 */
	public String getService_salenum() {
		return service_salenum;
	}

	public String getService_state() {
		return service_state;
	}

	public String getService_vat() {
		return service_vat;
	}

	public String getService_verify() {
		return service_verify;
	}

	public String getStore_id() {
		return store_id;
	}

	public String getStore_member_id() {
		return store_member_id;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setAreaid_1(String areaid_1) {
		this.areaid_1 = areaid_1;
	}

	public void setAreaid_2(String areaid_2) {
		this.areaid_2 = areaid_2;
	}

	public void setSclass_id(String sclass_id) {
		this.sclass_id = sclass_id;
	}

	public void setSclass_name(String sclass_name) {
		this.sclass_name = sclass_name;
	}

	public void setService_addtime(String service_addtime) {
		this.service_addtime = service_addtime;
	}

	public void setService_click(String service_click) {
		this.service_click = service_click;
	}

	public void setService_commend(String service_commend) {
		this.service_commend = service_commend;
	}

	public void setService_edittime(String service_edittime) {
		this.service_edittime = service_edittime;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public void setService_intro(String service_intro) {
		this.service_intro = service_intro;
	}

	public void setService_jingle(String service_jingle) {
		this.service_jingle = service_jingle;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	/**
	 * Stores the price text as given, so "", "abc" or "-5" are all accepted here and only fail or
	 * mislead once parsed.
	 */
	public void setService_price(String service_price) {
		this.service_price = service_price;
	}

	public void setService_salenum(String service_salenum) {
		this.service_salenum = service_salenum;
	}

	public void setService_state(String service_state) {
		this.service_state = service_state;
	}

	public void setService_vat(String service_vat) {
		this.service_vat = service_vat;
	}

	public void setService_verify(String service_verify) {
		this.service_verify = service_verify;
	}

	/**
	 * Setting store_id leaves store_member_id and store_name untouched, so update them together to
	 * keep one record consistent.
	 */
	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setStore_member_id(String store_member_id) {
		this.store_member_id = store_member_id;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

}
