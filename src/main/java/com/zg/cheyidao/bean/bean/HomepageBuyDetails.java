/*
 * Holds one entry of the purchase request listing: id, title, part and parent part names,
 * quantity, view and quote counts, brand, model and sub-model, publisher id, nickname and avatar,
 * province and area name, publish time and two end-time fields. Most fields share names with
 * fields of Demand, but end_time_str has no counterpart there. It is a separate class, and nothing
 * here converts between the two. Every value is a String that stays null until set, and the class
 * has only getters and setters.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 描述：求购大厅求购信息实体类
 */
public class HomepageBuyDetails implements Serializable {

    private String demand_id;    //求购ID
    private String demand_title;    //求购标题
    private String car_parts_name;  //配件名称
    /**
     * Quantity, view count and offer count are strings, so comparing them as text puts "10" before
     * "9"; parse them before sorting or doing arithmetic.
     */
    private String demand_quantity; //数量
    private String view_num;    //浏览次数
    private String member_avatar; //发布人头像url
    private String offer_count;   //报价次数
    private String car_brand_name;  //品牌
    private String car_model_name;  //车型
    private String member_name; //发布人昵称
    private String member_id;   //发布人ID
    private String area_province;   //发布地省份
    private String area_name;   //发布地名称
    /**
     * Publish time is kept as text in whatever format the filler stores; nothing here parses it.
     */
    private String demand_addtime;   //发布时间
    private String car_sub_model_name; //子车型
    /**
     * Kept apart from car_parts_name, so a display that combines the two must handle either one
     * being null.
     */
    private String car_parent_parts_name; //父级配件名称
    /**
     * end_time and end_time_str are independent; setting one does not fill the other. A display
     * that reads end_time_str shows null if only end_time was set.
     */
    private String end_time;
    private String end_time_str;

    public String getEnd_time_str() {
        return end_time_str;
    }

    public void setEnd_time_str(String end_time_str) {
        this.end_time_str = end_time_str;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getDemand_title() {
        return demand_title;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    public String getDemand_quantity() {
        return demand_quantity;
    }

    public void setDemand_quantity(String demand_quantity) {
        this.demand_quantity = demand_quantity;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getOffer_count() {
        return offer_count;
    }

    public void setOffer_count(String offer_count) {
        this.offer_count = offer_count;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public String getCar_model_name() {
        return car_model_name;
    }

    public void setCar_model_name(String car_model_name) {
        this.car_model_name = car_model_name;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getArea_province() {
        return area_province;
    }

    public void setArea_province(String area_province) {
        this.area_province = area_province;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getDemand_addtime() {
        return demand_addtime;
    }

    public void setDemand_addtime(String demand_addtime) {
        this.demand_addtime = demand_addtime;
    }

    public String getCar_sub_model_name() {
        return car_sub_model_name;
    }

    public void setCar_sub_model_name(String car_sub_model_name) {
        this.car_sub_model_name = car_sub_model_name;
    }

    public String getCar_parent_parts_name() {
        return car_parent_parts_name;
    }

    public void setCar_parent_parts_name(String car_parent_parts_name) {
        this.car_parent_parts_name = car_parent_parts_name;
    }
}
