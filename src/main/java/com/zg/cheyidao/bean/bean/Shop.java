/*
 * Holds the data for one nearby store as a flat set of String fields, each with a getter and a
 * setter that pass the value through without checks or conversion. Values that look numeric are
 * kept as text, including distance, praise rate, the credit scores and both coordinate pairs, so
 * any arithmetic or comparison needs the caller to parse them first. Two fields, store_end_time
 * and store_auth, are declared after the accessors, which Java allows. The class implements
 * Serializable without declaring serialVersionUID, so the default id is derived from the class's
 * structure and changes when fields are added or removed.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 首页附近店铺信息
 */

public class Shop implements Serializable {
    private String allow_review;
    /**
     * Kept as a String, so sorting stores by distance needs a numeric parse first. Compared as
     * text, "10" comes before "9" because '1' sorts before '9'.
     */
    private String distance;//距离
    private String store_id;
    /**
     * Stored exactly as given. The class enforces no range or format, so a caller displaying it as
     * a rating must handle null or non-numeric text.
     */
    private String praise_rate;// 好评
    private String member_name;
    /**
     * bd_point_x and bd_point_y form one coordinate pair, and store_longitude and store_latitude
     * form another. Nothing in this class keeps the two pairs in agreement, so updating one pair
     * leaves the other stale.
     */
    private String bd_point_x;//百度地图当前经
    private String store_qq;
    private String store_close_info;
    private String name_auth;
    private String store_description;
    private String member_id;
    private String area_id;
    private String store_collect;
    private String store_ww;
    private String is_service_store;
    private String store_time;
    private String member_nickname;
    private String store_tel;
    private String store_sort;
    private String in_favorite;
    private String store_working_time;
    private String chain_store_id;
    /**
     * store_image and store_image1 are independent fields. Setting one never fills or clears the
     * other.
     */
    private String store_image;
    private String baidu_area_id;
    private String sc_id;
    private String store_owner_card;
    private String is_notified;
    private String store_label;
    private String business_license_number;
    private String store_address;
    private String grade_id;
    private String store_name;
    private String store_keywords;
    private String store_push_area;
    private String store_hits;
    private String store_sales;
    private String bd_point_y;//百度地图当前纬
    private String store_latitude;
    private String store_state;
    /**
     * store_credit is held separately from the five per-aspect credit fields further down. The
     * class does not compute it from them, so each value must be supplied on its own.
     */
    private String store_credit;
    private String store_reviews;
    private String is_reserved;
    private String store_zip;
    private String store_longitude;
    private String store_company_name;
    private String store_image1;

    /**
     * area_info, area_id and baidu_area_id are three separate values. No consistency between them
     * is kept here.
     */
    private String area_info;
    /**
     * All the per-aspect credits are text. Averaging service "4.5" and speed "3.5" gives 4.0 only
     * after both are converted to numbers.
     */
    private String store_service_credit;//服务态度
    private String store_master_credit;//卖家信誉
    private String store_profession_credit;//专业程度
    private String store_envoriment_credit;//环境
    private String store_order_push;
    /**
     * sclass_id, sclass_name and sclass_color carry the same names as the category fields of
     * Service and ServiceDetails, but this object holds no reference to them. Linking a shop to a
     * category means comparing the sclass_id strings.
     */
    private String sclass_name;
    private String store_speed_credit;//速度
    private String sclass_color;
    private String sclass_id;
    private String store_banner;

    /**
     * Every getter returns its field as stored. Since String fields start as null, a getter
     * returns null if its setter was never called.
     */
    public String getAllow_review() {
        return allow_review;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getBaidu_area_id() {
        return baidu_area_id;
    }

    public String getBd_point_x() {
        return bd_point_x;
    }

    public String getBd_point_y() {
        return bd_point_y;
    }

    public String getBusiness_license_number() {
        return business_license_number;
    }

    public String getChain_store_id() {
        return chain_store_id;
    }

    public String getDistance() {
        return distance;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getIn_favorite() {
        return in_favorite;
    }

    public String getIs_notified() {
        return is_notified;
    }

    public String getIs_reserved() {
        return is_reserved;
    }

    public String getIs_service_store() {
        return is_service_store;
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

    public String getName_auth() {
        return name_auth;
    }

    public String getPraise_rate() {
        return praise_rate;
    }

    public String getSc_id() {
        return sc_id;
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

    /**
     * Reads store_auth, which is declared at the bottom of the class. Source order of fields does
     * not affect access from methods.
     */
    public String getStore_auth() {
        return store_auth;
    }

    public String getStore_banner() {
        return store_banner;
    }

    public String getStore_close_info() {
        return store_close_info;
    }

    public String getStore_collect() {
        return store_collect;
    }

    public String getStore_company_name() {
        return store_company_name;
    }

    public String getStore_credit() {
        return store_credit;
    }

    public String getStore_description() {
        return store_description;
    }

    /**
     * Like getStore_auth, this reads a field declared after all the accessors.
     */
    public String getStore_end_time() {
        return store_end_time;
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

    public String getStore_image() {
        return store_image;
    }

    public String getStore_image1() {
        return store_image1;
    }

    public String getStore_keywords() {
        return store_keywords;
    }

    public String getStore_label() {
        return store_label;
    }

    /**
     * Returns the latitude as text. It is independent of bd_point_y, so a map using one pair must
     * not assume the other matches.
     */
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

    public String getStore_order_push() {
        return store_order_push;
    }

    public String getStore_owner_card() {
        return store_owner_card;
    }

    public String getStore_profession_credit() {
        return store_profession_credit;
    }

    public String getStore_push_area() {
        return store_push_area;
    }

    public String getStore_qq() {
        return store_qq;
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

    public String getStore_sort() {
        return store_sort;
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

    public String getStore_time() {
        return store_time;
    }

    public String getStore_working_time() {
        return store_working_time;
    }

    public String getStore_ww() {
        return store_ww;
    }

    public String getStore_zip() {
        return store_zip;
    }

    /**
     * Every setter stores its argument as is, including null or an empty string, and replaces any
     * earlier value. Nothing validates the format.
     */
    public void setAllow_review(String allow_review) {
        this.allow_review = allow_review;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public void setBaidu_area_id(String baidu_area_id) {
        this.baidu_area_id = baidu_area_id;
    }

    /**
     * Setting bd_point_x alone leaves bd_point_y unchanged, so both must be set to move the point.
     */
    public void setBd_point_x(String bd_point_x) {
        this.bd_point_x = bd_point_x;
    }

    public void setBd_point_y(String bd_point_y) {
        this.bd_point_y = bd_point_y;
    }

    public void setBusiness_license_number(String business_license_number) {
        this.business_license_number = business_license_number;
    }

    public void setChain_store_id(String chain_store_id) {
        this.chain_store_id = chain_store_id;
    }

    /**
     * Accepts any text. A value that cannot be parsed as a number only causes trouble later, when
     * a caller tries to sort or compute with it.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setIn_favorite(String in_favorite) {
        this.in_favorite = in_favorite;
    }

    public void setIs_notified(String is_notified) {
        this.is_notified = is_notified;
    }

    public void setIs_reserved(String is_reserved) {
        this.is_reserved = is_reserved;
    }

    public void setIs_service_store(String is_service_store) {
        this.is_service_store = is_service_store;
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

    public void setName_auth(String name_auth) {
        this.name_auth = name_auth;
    }

    public void setPraise_rate(String praise_rate) {
        this.praise_rate = praise_rate;
    }

    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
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

    /**
     * Writes the last field in the class. It is used only by this setter and getStore_auth.
     */
    public void setStore_auth(String store_auth) {
        this.store_auth = store_auth;
    }

    public void setStore_banner(String store_banner) {
        this.store_banner = store_banner;
    }

    public void setStore_close_info(String store_close_info) {
        this.store_close_info = store_close_info;
    }

    public void setStore_collect(String store_collect) {
        this.store_collect = store_collect;
    }

    public void setStore_company_name(String store_company_name) {
        this.store_company_name = store_company_name;
    }

    /**
     * Setting the overall credit does not update the per-aspect credit fields, and setting those
     * does not update this one.
     */
    public void setStore_credit(String store_credit) {
        this.store_credit = store_credit;
    }

    public void setStore_description(String store_description) {
        this.store_description = store_description;
    }

    /**
     * Writes store_end_time, which is declared after the accessors. It is stored as text with no
     * check against store_time or store_working_time.
     */
    public void setStore_end_time(String store_end_time) {
        this.store_end_time = store_end_time;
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

    public void setStore_image(String store_image) {
        this.store_image = store_image;
    }

    public void setStore_image1(String store_image1) {
        this.store_image1 = store_image1;
    }

    public void setStore_keywords(String store_keywords) {
        this.store_keywords = store_keywords;
    }

    public void setStore_label(String store_label) {
        this.store_label = store_label;
    }

    /**
     * Does not touch bd_point_y. Both coordinate pairs must be set separately if both are read.
     */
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

    public void setStore_order_push(String store_order_push) {
        this.store_order_push = store_order_push;
    }

    public void setStore_owner_card(String store_owner_card) {
        this.store_owner_card = store_owner_card;
    }

    public void setStore_profession_credit(String store_profession_credit) {
        this.store_profession_credit = store_profession_credit;
    }

    public void setStore_push_area(String store_push_area) {
        this.store_push_area = store_push_area;
    }

    public void setStore_qq(String store_qq) {
        this.store_qq = store_qq;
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

    public void setStore_sort(String store_sort) {
        this.store_sort = store_sort;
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

    public void setStore_time(String store_time) {
        this.store_time = store_time;
    }

    public void setStore_working_time(String store_working_time) {
        this.store_working_time = store_working_time;
    }

    public void setStore_ww(String store_ww) {
        this.store_ww = store_ww;
    }

    /**
     * Last accessor in the class. The two fields declared after it belong to the serialized state
     * like every other field.
     */
    public void setStore_zip(String store_zip) {
        this.store_zip = store_zip;
    }
    /**
     * Although it is declared after the methods, it is initialised to null like any field when a
     * Shop is created.
     */
    private String store_end_time;//结束时间
    /**
     * Read and written only through getStore_auth and setStore_auth.
     */
    private  String store_auth;

}
