/*
 * Holds one store entry as a flat, mutable record of text values: area, owning member, category
 * name and colour, address, phone, coordinates, several credit scores and other store figures.
 * Every field is a String that starts null and gets a value only after its setter runs. Each
 * getter returns exactly what was last set, with no parsing, checking or defaulting. Implements
 * Serializable, and since every field is a String, the whole record can go through Java
 * serialization as it stands.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class ZhimaStoreList implements Serializable{
	/**
	 * Area id and area_info are separate strings, and nothing here keeps them consistent with each
	 * other.
	 */
	private String area_id;
	private String area_info;
	/**
	 * is_reserved is a string flag, not a boolean, so callers must compare its text rather than
	 * test it directly.
	 */
	private String is_reserved;
	private String member_id;
	/**
	 * sclass_color is stored verbatim, with no format check.
	 */
	private String sclass_color;
	private String sclass_name;
	private String store_address;
	private String store_auth;
	private String store_collect;
	/**
	 * The five *_credit fields are kept as text, so any numeric comparison or averaging must first
	 * parse them and handle null or non-numeric values.
	 */
	private String store_envoriment_credit;
	/**
	 * Kept as text like every other field here; a value that was never set reads as null, not as
	 * zero.
	 */
	private String store_hits;
	private String store_id;
	private String store_label;
	/**
	 * Latitude and longitude are strings. Double.parseDouble throws NullPointerException on null
	 * and NumberFormatException on non-numeric text, so callers that turn them into numbers must
	 * guard against both.
	 */
	private String store_latitude;
	private String store_longitude;
	private String store_master_credit;
	private String store_name;
	private String store_profession_credit;
	private String store_reviews;
	private String store_sales;
	private String store_service_credit;
	private String store_speed_credit;
	private String store_state;
	private String store_tel;
	
	/**
	 * Each getter returns the field as stored; null means its setter was never called or was
	 * called with null.
	 */
	public String getArea_id() {
		return area_id;
	}
	public String getArea_info() {
		return area_info;
	}
	public String getIs_reserved() {
		return is_reserved;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getSclass_color() {
		return sclass_color;
	}
	public String getSclass_name() {
		return sclass_name;
	}
	public String getStore_address() {
		return store_address;
	}
	public String getStore_auth() {
		return store_auth;
	}
	public String getStore_collect() {
		return store_collect;
	}
	public String getStore_envoriment_credit() {
		return store_envoriment_credit;
	}
	public String getStore_hits() {
		return store_hits;
	}
	public String getStore_id() {
		return store_id;
	}
	public String getStore_label() {
		return store_label;
	}
	public String getStore_latitude() {
		return store_latitude;
	}
	public String getStore_longitude() {
		return store_longitude;
	}
	public String getStore_master_credit() {
		return store_master_credit;
	}
	public String getStore_name() {
		return store_name;
	}
	public String getStore_profession_credit() {
		return store_profession_credit;
	}
	public String getStore_reviews() {
		return store_reviews;
	}
	public String getStore_sales() {
		return store_sales;
	}
	public String getStore_service_credit() {
		return store_service_credit;
	}
	public String getStore_speed_credit() {
		return store_speed_credit;
	}
	public String getStore_state() {
		return store_state;
	}
	public String getStore_tel() {
		return store_tel;
	}
	/**
	 * Setters assign without validation, so null or empty strings are accepted and overwrite any
	 * earlier value.
	 */
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public void setArea_info(String area_info) {
		this.area_info = area_info;
	}
	public void setIs_reserved(String is_reserved) {
		this.is_reserved = is_reserved;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setSclass_color(String sclass_color) {
		this.sclass_color = sclass_color;
	}
	public void setSclass_name(String sclass_name) {
		this.sclass_name = sclass_name;
	}
	public void setStore_address(String store_address) {
		this.store_address = store_address;
	}
	public void setStore_auth(String store_auth) {
		this.store_auth = store_auth;
	}
	public void setStore_collect(String store_collect) {
		this.store_collect = store_collect;
	}
	public void setStore_envoriment_credit(String store_envoriment_credit) {
		this.store_envoriment_credit = store_envoriment_credit;
	}
	public void setStore_hits(String store_hits) {
		this.store_hits = store_hits;
	}
	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
	public void setStore_label(String store_label) {
		this.store_label = store_label;
	}
	public void setStore_latitude(String store_latitude) {
		this.store_latitude = store_latitude;
	}
	public void setStore_longitude(String store_longitude) {
		this.store_longitude = store_longitude;
	}
	public void setStore_master_credit(String store_master_credit) {
		this.store_master_credit = store_master_credit;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public void setStore_profession_credit(String store_profession_credit) {
		this.store_profession_credit = store_profession_credit;
	}
	public void setStore_reviews(String store_reviews) {
		this.store_reviews = store_reviews;
	}
	public void setStore_sales(String store_sales) {
		this.store_sales = store_sales;
	}
	public void setStore_service_credit(String store_service_credit) {
		this.store_service_credit = store_service_credit;
	}
	public void setStore_speed_credit(String store_speed_credit) {
		this.store_speed_credit = store_speed_credit;
	}
	public void setStore_state(String store_state) {
		this.store_state = store_state;
	}
	public void setStore_tel(String store_tel) {
		this.store_tel = store_tel;
	}
	
	
	
}
