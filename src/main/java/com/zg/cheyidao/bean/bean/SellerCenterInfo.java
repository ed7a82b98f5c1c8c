/*
 * Holds a seller's summary figures as strings and supplies a badge drawable for the seller center.
 * The counts and the VIP flag are plain stored values. getAuthenticationDrawable does not read any
 * field, so its result is the same for every instance.
 */
package com.zg.cheyidao.bean.bean;

import android.graphics.drawable.Drawable;

import com.common.commonlibrary.App;
import com.zg.cheyidao.R;

import java.io.Serializable;

public class SellerCenterInfo implements Serializable{
    private String member_id;

    private String seller_name;

    private String store_label;

    /**
     * Stored as text; nothing in this class turns it into a boolean or changes behavior based on
     * it.
     */
    private String is_vip;

    /**
     * The order and message counts stay as strings, so callers parse them before doing any
     * arithmetic.
     */
    private String demand_order_count;

    private String goods_order_count;

    private String  my_message_count;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getStore_label() {
        return store_label;
    }

    public void setStore_label(String store_label) {
        this.store_label = store_label;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getDemand_order_count() {
        return demand_order_count;
    }

    public void setDemand_order_count(String demand_order_count) {
        this.demand_order_count = demand_order_count;
    }

    public String getGoods_order_count() {
        return goods_order_count;
    }

    public void setGoods_order_count(String goods_order_count) {
        this.goods_order_count = goods_order_count;
    }

    public String getMy_message_count() {
        return my_message_count;
    }

    public void setMy_message_count(String my_message_count) {
        this.my_message_count = my_message_count;
    }
    /**
     * Always loads R.drawable.per_yrz through App.getAppContext(), whatever is_vip or store_label
     * holds. It sets the bounds to the intrinsic width and height because a drawable with zero
     * bounds draws nothing when placed with setCompoundDrawables or similar calls.
     */
    public Drawable getAuthenticationDrawable(){
        Drawable d = App.getAppContext().getResources().getDrawable(R.drawable.per_yrz);
        d.setBounds(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight());
        return d;
    }
}
