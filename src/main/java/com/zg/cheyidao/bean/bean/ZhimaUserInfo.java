/*
 * Holds a member's profile together with store details: ids, name, nickname, mobile, area,
 * category, licence number, store address, state and a list of service strings. Every field except
 * services is a String that starts null and is filled only through its setter. Getters return
 * exactly what was stored, with no checks. Implements Serializable, but services is a List, so
 * serialization succeeds only if the list instance assigned to it is itself serializable.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

public class ZhimaUserInfo implements Serializable {
	private String appb_uid;
	private String area_id;
	private String area_info;
	private String business_license_number;
	private String is_notified;
	/**
	 * Identifiers are stored independently, and nothing here checks that the member fields and the
	 * store fields belong together.
	 */
	private String member_id;
	private String member_mobile;
	private String member_name;
	private String member_nickname;
	private String relate_store;
	private String sclass_id;
	private String sclass_name;
	/**
	 * The only field that is not a String. It starts null, so callers that loop over it must check
	 * for null first.
	 */
	private List<String> services;
	private String store_address;
	private String store_auth;
	private String store_close_info;
	private String store_id;
	private String store_label;
	private String store_name;
	/**
	 * store_state and store_state_name are kept separately; setting one does not update the other.
	 */
	private String store_state;
	private String store_state_name;
	private String store_tel;
	
	public String getAppb_uid() {
		return appb_uid;
	}
	public String getArea_id() {
		return area_id;
	}
	public String getArea_info() {
		return area_info;
	}
	public String getBusiness_license_number() {
		return business_license_number;
	}
	public String getIs_notified() {
		return is_notified;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getMember_mobile() {
		return member_mobile;
	}
	public String getMember_name() {
		return member_name;
	}
	public String getMember_nickname() {
		return member_nickname;
	}
	public String getRelate_store() {
		return relate_store;
	}
	public String getSclass_id() {
		return sclass_id;
	}
	public String getSclass_name() {
		return sclass_name;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from it changes this
	 * object's services.
	 */
	public List<String> getServices() {
		return services;
	}
	public String getStore_address() {
		return store_address;
	}
	public String getStore_auth() {
		return store_auth;
	}
	public String getStore_close_info() {
		return store_close_info;
	}
	public String getStore_id() {
		return store_id;
	}
	public String getStore_label() {
		return store_label;
	}
	public String getStore_name() {
		return store_name;
	}
	public String getStore_state() {
		return store_state;
	}
	public String getStore_state_name() {
		return store_state_name;
	}
	public String getStore_tel() {
		return store_tel;
	}
	public void setAppb_uid(String appb_uid) {
		this.appb_uid = appb_uid;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public void setArea_info(String area_info) {
		this.area_info = area_info;
	}
	/**
	 * Stored as plain text with no format check; the setters here accept null and empty values.
	 */
	public void setBusiness_license_number(String business_license_number) {
		this.business_license_number = business_license_number;
	}
	public void setIs_notified(String is_notified) {
		this.is_notified = is_notified;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setMember_mobile(String member_mobile) {
		this.member_mobile = member_mobile;
	}
	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}
	public void setMember_nickname(String member_nickname) {
		this.member_nickname = member_nickname;
	}
	public void setRelate_store(String relate_store) {
		this.relate_store = relate_store;
	}
	public void setSclass_id(String sclass_id) {
		this.sclass_id = sclass_id;
	}
	public void setSclass_name(String sclass_name) {
		this.sclass_name = sclass_name;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through getServices.
	 */
	public void setServices(List<String> services) {
		this.services = services;
	}
	public void setStore_address(String store_address) {
		this.store_address = store_address;
	}
	public void setStore_auth(String store_auth) {
		this.store_auth = store_auth;
	}
	public void setStore_close_info(String store_close_info) {
		this.store_close_info = store_close_info;
	}
	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
	public void setStore_label(String store_label) {
		this.store_label = store_label;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public void setStore_state(String store_state) {
		this.store_state = store_state;
	}
	public void setStore_state_name(String store_state_name) {
		this.store_state_name = store_state_name;
	}
	public void setStore_tel(String store_tel) {
		this.store_tel = store_tel;
	}
	
	
	
	
	
	
	
}
