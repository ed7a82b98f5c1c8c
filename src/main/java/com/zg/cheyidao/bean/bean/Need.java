/*
 * Holds one parts demand as a flat set of string fields, with plain accessors for each and a few
 * derived display values. getContent joins the vehicle and part fields into one summary line.
 * getAuthentication, getBuyerStateColor and getSellerStateColor turn status text into a badge
 * drawable or a color. They resolve these through App.getAppContext(), so they work only once the
 * application context is set. The class is Serializable and NeedOrder extends it, so any field
 * added here is carried by orders too and must itself be serializable.
 */
package com.zg.cheyidao.bean.bean;

import android.graphics.drawable.Drawable;

import com.common.commonlibrary.App;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;

import java.io.Serializable;

/**
 * 需求详情
 */
public class Need implements Serializable {

    private String view_num;

    private String demand_id; // 需求id
    private String demand_title; // 需求标题
    private String demand_number; // 需求编号
    private String car_brand_name; // 需求品牌
    private String car_model_name; // 需求车型
    private String car_parts_name; // 需求部件
    private String factory_year; // 需求年款
    private String displacement; // 需求排量
    private String new_old_degree; // 新旧程度
    private String demand_quantity; // 需求数量
    private String demand_description; // 需求描述
    private String demand_images; // 需求图片地址
    private String area_name; // 所在地区
    private String demand_addtime; // 需求发布时间
    /**
     * getBuyerStateColor compares this value to the exact strings "-1", "-2" and "5", so a value
     * such as "5.0" or " 5" falls into the in-progress branch.
     */
    private String demand_state; // 需求状态 （-1 拒绝接单；-2 取消订单不参与报价；5 交易成功；其余为进行中）
    private String demand_state_name; // 需求订单状态名称
    private String member_id;
    private String member_name;
    /**
     * Kept as text rather than a flag. getAuthentication treats null, empty or the literal "未认证"
     * as unverified and any other text as verified.
     */
    private String is_authentication;
    private String member_avatar;
    private String contact_tel;

    private String car_brand_id;
    private String car_model_id;
    private String car_parts_id;
    private String area_id;

    /**
     * getSellerStateColor matches only the exact strings "8" and "7" here. Every other value, null
     * included, is drawn in green.
     */
    private String state_id; // 卖家市场中我的报价状态
    private String seller_connect_tel; // 卖家联系方式

    public String getSeller_connect_tel() {
        return seller_connect_tel;
    }

    public void setSeller_connect_tel(String seller_connect_tel) {
        this.seller_connect_tel = seller_connect_tel;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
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

    public String getDemand_number() {
        return demand_number;
    }

    public void setDemand_number(String demand_number) {
        this.demand_number = demand_number;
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

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    public String getFactory_year() {
        return factory_year;
    }

    public void setFactory_year(String factory_year) {
        this.factory_year = factory_year;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getNew_old_degree() {
        return new_old_degree;
    }

    public void setNew_old_degree(String new_old_degree) {
        this.new_old_degree = new_old_degree;
    }

    public String getDemand_quantity() {
        return demand_quantity;
    }

    public void setDemand_quantity(String demand_quantity) {
        this.demand_quantity = demand_quantity;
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

    public String getDemand_state() {
        return demand_state;
    }

    public void setDemand_state(String demand_state) {
        this.demand_state = demand_state;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
    }

    public String getDemand_state_name() {
        return demand_state_name;
    }

    public void setDemand_state_name(String demand_state_name) {
        this.demand_state_name = demand_state_name;
    }

    public String getDemand_description() {
        return demand_description;
    }

    public void setDemand_description(String demand_description) {
        this.demand_description = demand_description;
    }

    public String getDemand_images() {
        return demand_images;
    }

    public void setDemand_images(String demand_images) {
        this.demand_images = demand_images;
    }

    /**
     * Joins five fields with single spaces in the fixed order year, brand, displacement, model,
     * part. For example "2015", "A", "1.6", "B", "C" gives "2015 A 1.6 B C". A null field appears
     * as the text "null", because Java string concatenation writes null that way.
     */
    public String getContent() {
        return factory_year + " " + car_brand_name + " " + displacement + " " + car_model_name + " " + car_parts_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public String getCar_model_id() {
        return car_model_id;
    }

    public void setCar_model_id(String car_model_id) {
        this.car_model_id = car_model_id;
    }

    public String getCar_parts_id() {
        return car_parts_id;
    }

    public void setCar_parts_id(String car_parts_id) {
        this.car_parts_id = car_parts_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    /**
     * Returns the unverified badge or the verified badge, loaded from app resources on each call.
     * Bounds are set to the intrinsic size because hosts that don't size drawables themselves,
     * such as TextView.setCompoundDrawables, draw nothing until bounds exist.
     */
    public Drawable getAuthentication() {
        Drawable drawable;

        // The empty check comes first, so a null value never reaches equals and takes the
        // unverified branch.
        if (StringUtil.isEmpty(is_authentication) || "未认证".equals(is_authentication)) {// 未认证
            drawable = App.getAppContext().getResources().getDrawable(R.drawable.dem_auth_no);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            drawable = App.getAppContext().getResources().getDrawable(R.drawable.dem_auth);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        return drawable;
    }

    /**
     * Maps demand_state to a resource color. "-1" or "-2" gives red, "5" gives success_gray, and
     * anything else, including null, gives green. For "5" the first test fails and the nested test
     * matches, giving success_gray.
     */
    public int getBuyerStateColor() {
        int color;

        // The string literal is the receiver of equals, so a null demand_state throws nothing and
        // simply falls through to green.
        color = "-1".equals(demand_state) || "-2".equals(demand_state) ? App.getAppContext().getResources().getColor(R.color.red) : "5".equals(demand_state) ? App.getAppContext().getResources().getColor(R.color.success_gray) : App.getAppContext().getResources().getColor(R.color.green);

        return color;
    }

    /**
     * The seller-side counterpart of getBuyerStateColor, keyed on state_id rather than
     * demand_state. "8" gives red, "7" gives success_gray, and every other value, null included,
     * gives green.
     */
    public int getSellerStateColor() {
        int color;

        // Resources.getColor(int) returns the resolved ARGB int, not the resource id, so callers
        // can pass the result straight to a setTextColor-style call.
        color = "8".equals(state_id) ? App.getAppContext().getResources().getColor(R.color.red) : "7".equals(state_id) ? App.getAppContext().getResources().getColor(R.color.success_gray) : App.getAppContext().getResources().getColor(R.color.green);

        return color;
    }
}
