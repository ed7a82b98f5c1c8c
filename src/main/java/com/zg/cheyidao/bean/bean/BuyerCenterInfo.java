/*
 * Carries the buyer's own profile summary as strings: member id, name, avatar, two verification
 * flags, and order and message counts. Two helpers turn the is_authenticat flag into UI state: a
 * boolean, and a bounded Drawable loaded through the application-wide context. Both test the flag
 * the same way, so they always agree on what counts as verified.
 */
package com.zg.cheyidao.bean.bean;

import android.graphics.drawable.Drawable;

import com.common.commonlibrary.App;
import com.zg.cheyidao.R;

import java.io.Serializable;

public class BuyerCenterInfo implements Serializable {

    private String member_id;
    private String member_name;
    private String member_avatar;
    private String is_authenticat;
    /**
     * This flag sits beside is_authenticat, but neither helper below reads it; only is_authenticat
     * decides the verified state.
     */
    private String is_authentication;
    private String demand_order_count;
    private String goods_order_count;
    private String my_message_count;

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

    public String getIs_authenticat() {
        return is_authenticat;
    }

    public void setIs_authenticat(String is_authenticat) {
        this.is_authenticat = is_authenticat;
    }

    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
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
     * Loads a new Drawable from the app-wide resources on each call. The value "1" selects
     * per_yrz, while null, "0" or any other string selects per_yrz_no.
     */
    public Drawable getAuthenticationDrawable() {
        Drawable drawabe;
        if ("1".equals(is_authenticat)) {
            drawabe = App.getAppContext().getResources().getDrawable(R.drawable.per_yrz);
            // 这一步必须要做,否则不会显示.
            drawabe.setBounds(0, 0, drawabe.getIntrinsicWidth(), drawabe.getIntrinsicHeight());
        } else {
            drawabe = App.getAppContext().getResources().getDrawable(R.drawable.per_yrz_no);
            // 这一步必须要做,否则不会显示.
            drawabe.setBounds(0, 0, drawabe.getIntrinsicWidth(), drawabe.getIntrinsicHeight());
        }
        return drawabe;
    }

    public boolean isAuthentication() {
        // Putting the constant first makes a null flag give false instead of throwing. The test is
        // the same as in getAuthenticationDrawable, so the icon and this result never disagree.
        if ("1".equals(is_authenticat)) {
            return true;
        } else {
            return false;
        }
    }
}
