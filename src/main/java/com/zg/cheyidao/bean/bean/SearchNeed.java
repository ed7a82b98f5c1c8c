/*
 * Holds one demand returned by a search as twenty-one string fields, each with a getter and a
 * setter. It has the same fields as PushIndentMessage plus demand_description. It has no
 * constructors besides the default and none of PushIndentMessage's derived display methods, so
 * formatting is left to callers.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class SearchNeed implements Serializable {
    /**
     * Every field stays null until its setter runs or a deserializer fills it.
     */
    private String area_name;
    private String car_brand_name;
    private String car_model_name;
    private String car_parts_name;
    private String demand_addtime;
    /**
     * demand_description is the one field this bean has that PushIndentMessage lacks.
     */
    private String demand_description;
    private String demand_id;
    private String demand_number;
    /**
     * The quantity is text, so a caller doing arithmetic must parse it and handle values that are
     * not numbers.
     */
    private String demand_quantity;
    /**
     * The state code is kept as a string. Any mapping to colors or labels happens outside this
     * class, and demand_state_name carries the readable name.
     */
    private String demand_state;
    private String demand_state_name;
    private String demand_title;
    private String displacement;
    private String factory_year;
    /**
     * is_authenticat and is_authentication are separate fields. Neither one is derived from the
     * other here.
     */
    private String is_authenticat;
    private String is_authentication;
    private String member_avatar;
    private String member_id;
    private String member_name;
    private String new_old_degree;
    /**
     * The view count is also text and is returned unchanged by getView_num.
     */
    private String view_num;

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

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    /**
     * Returned exactly as stored, with no date parsing.
     */
    public String getDemand_addtime() {
        return demand_addtime;
    }

    public void setDemand_addtime(String demand_addtime) {
        this.demand_addtime = demand_addtime;
    }

    public String getDemand_description() {
        return demand_description;
    }

    public void setDemand_description(String demand_description) {
        this.demand_description = demand_description;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getDemand_number() {
        return demand_number;
    }

    public void setDemand_number(String demand_number) {
        this.demand_number = demand_number;
    }

    public String getDemand_quantity() {
        return demand_quantity;
    }

    public void setDemand_quantity(String demand_quantity) {
        this.demand_quantity = demand_quantity;
    }

    /**
     * Returns the raw code. Compare it with equals rather than ==, because it is a String.
     */
    public String getDemand_state() {
        return demand_state;
    }

    public void setDemand_state(String demand_state) {
        this.demand_state = demand_state;
    }

    public String getDemand_state_name() {
        return demand_state_name;
    }

    public void setDemand_state_name(String demand_state_name) {
        this.demand_state_name = demand_state_name;
    }

    public String getDemand_title() {
        return demand_title;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public String getFactory_year() {
        return factory_year;
    }

    public void setFactory_year(String factory_year) {
        this.factory_year = factory_year;
    }

    /**
     * The two authentication getters read different fields, so a caller has to pick the one that
     * the incoming data actually fills.
     */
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

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getNew_old_degree() {
        return new_old_degree;
    }

    public void setNew_old_degree(String new_old_degree) {
        this.new_old_degree = new_old_degree;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    /**
     * displacement is declared between demand_title and factory_year but has its accessors at the
     * end. Field order does not matter to the getters.
     */
    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }
}
