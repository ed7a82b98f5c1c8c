/*
 * Holds the details shown for one store: ids, name, address, phone, state, category name, id and
 * colour, owner names, licence number, and three counters for reviews, orders and messages. Each
 * of the 21 fields is a String with a getter and a setter that pass the value through unchanged.
 * Nothing here ties these values to other objects describing the same store, so they must be set
 * from one consistent source. The class implements Serializable without a declared
 * serialVersionUID, so its default id changes when fields change.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 首页店铺 点击
 */

public class StoreDetailDefault implements Serializable {
    /**
     * A plain String. No related store object is loaded or resolved from it here.
     */
    private String relate_store;
    private String area_info;
    private String member_nickname;
    private String member_id;
    private String sclass_name;
    private String store_state;
    /**
     * reviewCount, orderCount and messageCount are counts stored as text. Adding or comparing them
     * needs parsing, since "12" compared as text sorts before "9".
     */
    private String reviewCount;
    private String store_tel;//电话
    /**
     * Held as given. The class does not check that it is a valid colour string.
     */
    private String sclass_color;
    private String member_name;
    private String store_label;
    private String orderCount;
    private String store_id;
    private String messageCount;
    private String store_close_info;
    /**
     * A String flag, so whether it is set must be decided by comparing text.
     */
    private String is_notified;
    private String store_address;//详细地址
    private String business_license_number;
    private String sclass_id;
    private  String store_name;
    private String area_id;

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

    public String getMember_name() {
        return member_name;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    /**
     * Returns null, not "0", when the field was never set. Callers showing a count should supply a
     * default.
     */
    public String getMessageCount() {
        return messageCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getRelate_store() {
        return relate_store;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getSclass_color() {
        return sclass_color;
    }

    public String getSclass_id() {
        return sclass_id;
    }

    public String getSclass_name() {
        return sclass_name;
    }

    public String getStore_address() {
        return store_address;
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

    public String getStore_tel() {
        return store_tel;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public void setBusiness_license_number(String business_license_number) {
        this.business_license_number = business_license_number;
    }

    public void setIs_notified(String is_notified) {
        this.is_notified = is_notified;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    /**
     * Stores the count as text without checking that it is a number or non-negative.
     */
    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setRelate_store(String relate_store) {
        this.relate_store = relate_store;
    }

    /**
     * Like the other counters, this is unrelated to any list of reviews, so the value shown is
     * only what was set.
     */
    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setSclass_color(String sclass_color) {
        this.sclass_color = sclass_color;
    }

    public void setSclass_id(String sclass_id) {
        this.sclass_id = sclass_id;
    }

    public void setSclass_name(String sclass_name) {
        this.sclass_name = sclass_name;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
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

    public void setStore_tel(String store_tel) {
        // Like every setter in the class, this accepts null or any text and replaces the earlier
        // value.
        this.store_tel = store_tel;
    }
}
