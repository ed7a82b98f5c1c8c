/*
 * Holds a store's rating summary together with its list of reviews as Evaluate objects. The
 * store's contact details and address, counters such as hits, sales and reviews, and the
 * per-aspect credit scores are all Strings with plain getters and setters. The review list is
 * stored and returned by reference. Nothing in the class computes the credits from the reviews or
 * checks that they agree, so each value is exactly what was set.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺评论实体类
 */
public class ShopEvaluate implements Serializable {
    private String store_collect;//收藏
    /**
     * The master, service, envoriment, profession and speed credits are all text. Averaging "4.5"
     * and "3.5" to 4.0 needs both converted to numbers first.
     */
    private String store_master_credit;//卖家信誉
    private String store_service_credit;//服务
    private String store_envoriment_credit;//环境
    /**
     * store_hits, store_reviews, store_sales and store_collect are counts kept as text. Comparing
     * them as strings puts "10" before "9".
     */
    private String store_hits;//点击率
    private String area_id;
    private String store_tel;//店铺电话
    private String store_reviews;//点赞
    /**
     * Serializing a ShopEvaluate works only if this list and every Evaluate in it are
     * serializable. A null list is written as null.
     */
    private List<Evaluate> reviews;//评价列表
    private String member_id;
    private String store_name;//店铺名称
    private String store_profession_credit;//专业
    /**
     * This flag is a String, not a boolean, so testing it means comparing its text.
     */
    private String enable_review;
    private String store_sales;//销售
    private String sclass_name;
    private String store_speed_credit;//速度
    private String store_address;//店铺地址
    private String store_id;

    public String getArea_id() {
        return area_id;
    }

    public String getEnable_review() {
        return enable_review;
    }

    public String getMember_id() {
        return member_id;
    }

    /**
     * Returns the same list passed to setReviews, or null until then. Callers that modify it
     * modify this object.
     */
    public List<Evaluate> getReviews() {
        return reviews;
    }

    public String getSclass_name() {
        return sclass_name;
    }

    public String getStore_address() {
        return store_address;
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

    public String getStore_tel() {
        return store_tel;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setEnable_review(String enable_review) {
        this.enable_review = enable_review;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    /**
     * Replaces the list reference. The earlier list is neither copied nor merged with the new one.
     */
    public void setReviews(List<Evaluate> reviews) {
        this.reviews = reviews;
    }

    public void setSclass_name(String sclass_name) {
        this.sclass_name = sclass_name;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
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

    public void setStore_master_credit(String store_master_credit) {
        this.store_master_credit = store_master_credit;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_profession_credit(String store_profession_credit) {
        this.store_profession_credit = store_profession_credit;
    }

    /**
     * Setting the review count does not change the size of the reviews list, and the two can
     * disagree.
     */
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

    public void setStore_tel(String store_tel) {
        // Like the other setters, this accepts null or any text without checks.
        this.store_tel = store_tel;
    }
}
