/*
 * Holds one pushed inquiry demand as plain string fields and derives three display values from
 * them. The constructor or the setters fill the fields. getContent joins the year, brand,
 * displacement, model and part names into one line. getStateColor maps demand_state to a color
 * resource, and getAuthentication picks a badge drawable from is_authentication. The derived
 * methods read the fields at call time, so a setter call changes their next result. The color and
 * drawable lookups go through App.getAppContext().
 */
package com.zg.cheyidao.bean.bean;

import android.graphics.drawable.Drawable;

import com.common.commonlibrary.App;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;

import java.io.Serializable;

/**
 * 推送来的询价需求
 */

public class PushIndentMessage implements Serializable {
    /**
     * Every field is kept as the raw String it was given. Number-like values such as
     * demand_quantity, view_num and factory_year are never parsed here, so callers that need
     * numbers must convert them and handle text that does not parse.
     */
    private String area_name;
    private String car_brand_name;
    private String car_model_name;
    private String car_parts_name;
    private String demand_addtime;
    private String demand_id;
    private String demand_number;
    private String demand_quantity;
    private String demand_state;
    private String demand_state_name;
    private String demand_title;
    private String factory_year;
    /**
     * is_authenticat and is_authentication are two separate fields with their own accessors. Only
     * is_authentication feeds getAuthentication, so setting is_authenticat alone does not change
     * the badge.
     */
    private String is_authenticat;
    private String member_id;
    private String member_name;
    private String view_num;
    private String new_old_degree;
    private String member_avatar;
    private String is_authentication;
    private String displacement;

    /**
     * Leaves every field null until setters run. Calling getContent on such an object yields "null
     * null null null null".
     */
    public PushIndentMessage() {
    }

    /**
     * Takes all twenty values as Strings in the same order as the field declarations. Because
     * every parameter has the same type, two arguments passed in the wrong position still compile
     * and silently land in the wrong fields.
     */
    public PushIndentMessage(String area_name, String car_brand_name,
                             String car_model_name,  String car_parts_name,
                             String demand_addtime, String demand_id,
                             String demand_number, String demand_quantity,
                             String demand_state, String demand_state_name,
                             String demand_title, String factory_year,
                             String is_authenticat, String member_id,
                             String member_name, String view_num, String new_old_degree, String member_avatar, String is_authentication, String displacement) {
        this.area_name = area_name;
        this.car_brand_name = car_brand_name;
        this.car_model_name = car_model_name;
        this.car_parts_name = car_parts_name;
        this.demand_addtime = demand_addtime;
        this.demand_id = demand_id;
        this.demand_number = demand_number;
        this.demand_quantity = demand_quantity;
        this.demand_state = demand_state;
        this.demand_state_name = demand_state_name;
        this.demand_title = demand_title;
        this.factory_year = factory_year;
        this.is_authenticat = is_authenticat;
        this.member_id = member_id;
        this.member_name = member_name;
        this.view_num = view_num;
        this.new_old_degree = new_old_degree;
        this.member_avatar = member_avatar;
        this.is_authentication = is_authentication;
        this.displacement = displacement;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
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

    /**
     * Returns the add time exactly as stored, with no date parsing or formatting.
     */
    public String getDemand_addtime() {
        return demand_addtime;
    }

    public void setDemand_addtime(String demand_addtime) {
        this.demand_addtime = demand_addtime;
    }

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getNew_old_degree() {
        return new_old_degree;
    }

    public void setNew_old_degree(String new_old_degree) {
        this.new_old_degree = new_old_degree;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    /**
     * Read by getAuthentication to choose between the two badge drawables.
     */
    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
    }


    public String getIs_authenticat() {
        return is_authenticat;
    }

    public void setIs_authenticat(String is_authenticat) {
        this.is_authenticat = is_authenticat;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getDemand_title() {
        return demand_title;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public String getDemand_state() {
        return demand_state;
    }

    public void setDemand_state(String demand_state) {
        this.demand_state = demand_state;
    }

    public String getDemand_number() {
        return demand_number;
    }

    public void setDemand_number(String demand_number) {
        this.demand_number = demand_number;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getDemand_quantity() {
        return demand_quantity;
    }

    public void setDemand_quantity(String demand_quantity) {
        this.demand_quantity = demand_quantity;
    }

    public String getDemand_state_name() {
        return demand_state_name;
    }

    public void setDemand_state_name(String demand_state_name) {
        this.demand_state_name = demand_state_name;
    }

    public String getFactory_year() {
        return factory_year;
    }

    public void setFactory_year(String factory_year) {
        this.factory_year = factory_year;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    /**
     * String concatenation with single spaces in a fixed order: year, brand, displacement, model,
     * part. For example, "2015", "B", "1.6L", "M" and "P" give "2015 B 1.6L M P". A null field
     * appears as the text "null", and an empty field leaves two spaces in a row.
     */
    public String getContent() {
        return factory_year + " " + car_brand_name + " " + displacement + " " + car_model_name + " " + car_parts_name;
    }

    /**
     * Compares demand_state by string equality, so "1" gives R.color.green and "5" gives
     * R.color.red. Every other value, including null or " 1", falls through to R.color.text_gray.
     * The result is a resolved color int, not a resource id.
     */
    public int getStateColor() {
        return "1".equals(demand_state) ? App.getAppContext().getResources().getColor(R.color.green)
                : "5".equals(demand_state) ? App.getAppContext().getResources().getColor(R.color.red)
                : App.getAppContext().getResources().getColor(R.color.text_gray);
    }


    /**
     * Shows R.drawable.dem_auth_no when StringUtil.isEmpty reports is_authentication as empty or
     * when it equals "未认证" exactly. Any other text selects R.drawable.dem_auth. Each call loads
     * the drawable again from the application context's resources.
     */
    public Drawable getAuthentication() {
        Drawable d = null;
        if (StringUtil.isEmpty(is_authentication) || "未认证".equals(is_authentication)) {
            d = App.getAppContext().getResources().getDrawable(R.drawable.dem_auth_no);
            // A Drawable starts with zero-sized bounds and draws nothing. Setting the bounds to
            // the intrinsic size lets it be placed directly, for example with
            // TextView.setCompoundDrawables.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        } else {
            d = App.getAppContext().getResources().getDrawable(R.drawable.dem_auth);
            // Sets the bounds the same way as the other branch, so both badges come back at their
            // intrinsic size.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        return d;
    }


}
