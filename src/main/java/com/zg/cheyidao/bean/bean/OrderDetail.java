/*
 * Holds one order's buyer, state, booking date, services and pricing text, and parses a JSON array
 * of orders with Gson. getListByJson lets Gson fill each field by matching JSON keys to field
 * names, so the underscore names are the expected key names: renaming a field silently leaves it
 * null after parsing. The four fields declared after the setters have getters only, so only
 * reflection such as Gson's sets them. Keys missing from the JSON leave fields null, and unknown
 * keys are ignored.
 */
package com.zg.cheyidao.bean.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetail implements Serializable {
    String buyer_id;
    String buyer_label;
    String buyer_name;
    String buyer_tel;
    String cancel_remark;
    String member_avatar;
    String order_id;
    String order_no;
    /**
     * order_state and order_state_name are separate strings, and this class does not keep them in
     * step.
     */
    String order_state;
    String order_state_name;
    String reserve_date;
    /**
     * Because the element type is Object, Gson fills this list with generic values (maps for JSON
     * objects, plus lists, strings, doubles and booleans) rather than typed service objects.
     * Callers must inspect and cast each element.
     */
    ArrayList<Object> services;
    /**
     * services_str is stored independently of services; changing one does not rebuild the other.
     */
    String services_str;

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getBuyer_label() {
        return buyer_label;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getBuyer_tel() {
        return buyer_tel;
    }

    public String getCancel_remark() {
        return cancel_remark;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_state_name() {
        return order_state_name;
    }

    public String getReserve_date() {
        return reserve_date;
    }

    public ArrayList<Object> getServices() {
        return services;
    }

    public String getServices_str() {
        return services_str;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setBuyer_label(String buyer_label) {
        this.buyer_label = buyer_label;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setBuyer_tel(String buyer_tel) {
        this.buyer_tel = buyer_tel;
    }

    public void setCancel_remark(String cancel_remark) {
        this.cancel_remark = cancel_remark;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setOrder_state_name(String order_state_name) {
        this.order_state_name = order_state_name;
    }

    public void setReserve_date(String reserve_date) {
        this.reserve_date = reserve_date;
    }

    public void setServices(ArrayList<Object> services) {
        this.services = services;
    }

    public void setServices_str(String services_str) {
        this.services_str = services_str;
    }

    /** 预约的车型 */
    String car_type;

    public String getCarType() {
        return car_type;
    }

    /** 厂家指导价 */
    String dealer_fac_price;

    public String getDealerFacPrice() {
        return dealer_fac_price;
    }

    /** 店铺最低价 */
    String dealer_min_price;

    public String getDealerMinPrice() {
        return dealer_min_price;
    }

    /** 店铺一方的昵称 */
    String seller_nickname;

    public String getSellerNickname() {
        return seller_nickname;
    }

    /** 把 JSON 数组文本解析成列表 */
    public static ArrayList<OrderDetail> getListByJson(String json) {
        // The anonymous TypeToken subclass preserves the full generic type ArrayList<OrderDetail>,
        // so Gson builds OrderDetail elements instead of maps. A null or empty string yields null,
        // and malformed JSON throws JsonSyntaxException. A new Gson instance is created on every
        // call.
        return new Gson().fromJson(json, new TypeToken<ArrayList<OrderDetail>>() {
        }.getType());
    }
}
