/*
 * Carries one review of a store: four credit ratings, a master_credit value, the review text and
 * time, the reviewer's id, nickname and avatar, the store's id and name, the order it belongs to,
 * the store's reply and an unread marker. It is a serializable bean with paired getters and
 * setters and no logic. Every value, including the ratings and the time, is a String that stays
 * null until set.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 描述：评价信息
 */
public class Evaluate implements Serializable {
    /**
     * The ratings are strings, so any averaging or star display must parse them and handle null or
     * non-numeric text. master_credit is a separate value, and nothing here derives it from the
     * other four.
     */
    private String profession_credit;//主营商品的描述质量
    private String envoriment_credit;//出货环保情况
    private String service_credit;//商家服务态度
    private String speed_credit;//发货速度
    /**
     * Text in whatever format the filler stores; nothing here parses or checks it.
     */
    private String review_addtime;//评价时间
    private String review_content;//评价内容
    private String from_member_id;//评价人id
    private String store_id;//评价店铺id
    private String store_name;//评价店铺名称
    private String master_credit;
    private String from_member_nickname;//评价人昵称
    private String review_id;//评价id
    /**
     * Links the review to an order, independently of review_id.
     */
    private String order_id;//订单id
    /**
     * Null until set, so code that shows the store's reply needs to handle null.
     */
    private String store_reply;//店铺回复评价内容
    /**
     * Held as a String rather than a boolean, so its meaning depends on the text the filler
     * stores, and checks must compare that text.
     */
    private String unread;//是否已读
    private String from_member_avatar;//评价人头像




    public String getEnvoriment_credit() {
        return envoriment_credit;
    }

    public void setEnvoriment_credit(String envoriment_credit) {
        this.envoriment_credit = envoriment_credit;
    }

    public String getProfession_credit() {
        return profession_credit;
    }

    public void setProfession_credit(String profession_credit) {
        this.profession_credit = profession_credit;
    }

    public String getService_credit() {
        return service_credit;
    }

    public void setService_credit(String service_credit) {
        this.service_credit = service_credit;
    }

    public String getSpeed_credit() {
        return speed_credit;
    }

    public void setSpeed_credit(String speed_credit) {
        this.speed_credit = speed_credit;
    }

    public String getReview_addtime() {
        return review_addtime;
    }

    public void setReview_addtime(String review_addtime) {
        this.review_addtime = review_addtime;
    }

    public String getReview_content() {
        return review_content;
    }

    public void setReview_content(String review_content) {
        this.review_content = review_content;
    }

    public String getFrom_member_id() {
        return from_member_id;
    }

    public void setFrom_member_id(String from_member_id) {
        this.from_member_id = from_member_id;
    }

    public String getFrom_member_nickname() {
        return from_member_nickname;
    }

    public void setFrom_member_nickname(String from_member_nickname) {
        this.from_member_nickname = from_member_nickname;
    }

    public String getReview_id() {
        return review_id;
    }

    public void setReview_id(String review_id) {
        this.review_id = review_id;
    }

    public String getMaster_credit() {
        return master_credit;
    }

    public void setMaster_credit(String master_credit) {
        this.master_credit = master_credit;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_reply() {
        return store_reply;
    }

    public void setStore_reply(String store_reply) {
        this.store_reply = store_reply;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getFrom_member_avatar() {
        return from_member_avatar;
    }

    public void setFrom_member_avatar(String from_member_avatar) {
        this.from_member_avatar = from_member_avatar;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
