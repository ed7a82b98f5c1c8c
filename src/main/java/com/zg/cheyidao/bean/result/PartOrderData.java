/*
 * Holds one order line as plain strings: ids, state codes with their display names, goods details,
 * prices and a payment serial number. Unlike the other result types it does not extend Result; it
 * is the element type of the list in PartOrderMain. Every field starts null, and every value,
 * numeric ones included, is a String, so callers must parse values before doing arithmetic on
 * them.
 */
package com.zg.cheyidao.bean.result;

import java.io.Serializable;

public class PartOrderData implements Serializable{

	/**
	 * lock_state has a getter but no setter here; because the field is package-private, it is only
	 * assigned by direct field access.
	 */
	String lock_state;
	String goods_id;
	String order_id;
	String order_state;
	String evaluation_state;
	String refund_state;

	String order_state_name;
	String order_operate_name;

	String goods_name;
	/**
	 * goods_num is a count held as text; Integer.parseInt("3") gives 3, while a null or empty
	 * value throws NumberFormatException.
	 */
	String goods_num;
	String goods_image_url;
	String store_tel;

	/**
	 * Amounts and prices are held as text such as "12.50"; new java.math.BigDecimal("12.50")
	 * parses such a value, and a null value makes that constructor throw NullPointerException.
	 */
	String order_amount;
	String goods_pay_price;
	String evaluation_state_name;
	String refund_state_name;
	/**
	 * goods_maxprice and goods_minprice are stored separately, and nothing here requires the
	 * minimum to be at most the maximum.
	 */
	String goods_maxprice;

	String pay_sn;

	public String getLock_state() {
		return lock_state;
	}

	String goods_minprice;

	public String getRefund_id() {
		return refund_id;
	}

	/**
	 * Like lock_state, refund_id can be read through getRefund_id but has no setter in this class.
	 */
	String refund_id;




	public String getPay_sn() {
		return pay_sn;
	}

	public void setPay_sn(String pay_sn) {
		this.pay_sn = pay_sn;
	}

	public String getGoods_maxprice() {
		return goods_maxprice;
	}

	public void setGoods_maxprice(String goods_maxprice) {
		this.goods_maxprice = goods_maxprice;
	}

	public String getGoods_minprice() {
		return goods_minprice;
	}

	public void setGoods_minprice(String goods_minprice) {
		this.goods_minprice = goods_minprice;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public String getGoods_pay_price() {
		return goods_pay_price;
	}

	public void setGoods_pay_price(String goods_pay_price) {
		this.goods_pay_price = goods_pay_price;
	}
	
	
	

	public String getEvaluation_state_name() {
		return evaluation_state_name;
	}

	public void setEvaluation_state_name(String evaluation_state_name) {
		this.evaluation_state_name = evaluation_state_name;
	}

	public String getRefund_state_name() {
		return refund_state_name;
	}

	public void setRefund_state_name(String refund_state_name) {
		this.refund_state_name = refund_state_name;
	}

	public String getStore_tel() {
		return store_tel;
	}

	public void setStore_tel(String store_tel) {
		this.store_tel = store_tel;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_state() {
		return order_state;
	}

	public void setOrder_state(String order_state) {
		this.order_state = order_state;
	}

	public String getEvaluation_state() {
		return evaluation_state;
	}

	public void setEvaluation_state(String evaluation_state) {
		this.evaluation_state = evaluation_state;
	}

	public String getRefund_state() {
		return refund_state;
	}

	public void setRefund_state(String refund_state) {
		this.refund_state = refund_state;
	}

	public String getOrder_state_name() {
		return order_state_name;
	}

	public void setOrder_state_name(String order_state_name) {
		this.order_state_name = order_state_name;
	}

	public String getOrder_operate_name() {
		return order_operate_name;
	}

	public void setOrder_operate_name(String order_operate_name) {
		this.order_operate_name = order_operate_name;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getGoods_num() {
		return goods_num;
	}

	public void setGoods_num(String goods_num) {
		this.goods_num = goods_num;
	}

	public String getGoods_image_url() {
		return goods_image_url;
	}

	public void setGoods_image_url(String goods_image_url) {
		this.goods_image_url = goods_image_url;
	}

}
