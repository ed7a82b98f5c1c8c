/*
 * Holds a member's identity and business details (area, licence, card, factory, permit, contact,
 * mobile and names) as twelve strings, each with a plain getter and setter. Nothing here
 * validates, trims or links the fields.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class MemberAuth implements Serializable {
    /**
     * area_id and area_info are independent, so setting one leaves the other as it was.
     */
    private String area_id;
    private String area_info;
    private String business_licence;
    private String card_number;
    /**
     * card_state and is_factory look like flags but are stored as strings. Tests must therefore
     * use equals against the expected text, because == on strings compares references. The class
     * defines no constants or helpers for their values.
     */
    private String card_state;
    private String contact_person;
    private String factory_name;
    /**
     * is_factory, factory_name and maintenance_permit are not tied together: setting one does not
     * require or clear the others.
     */
    private String is_factory;
    private String maintenance_permit;
    /**
     * The mobile number is stored exactly as given, with no format check here. A null means it was
     * never set.
     */
    private String mobile;
    private String nick_name;
    private String true_name;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getBusiness_licence() {
        return business_licence;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_state() {
        return card_state;
    }

    public String getContact_person() {
        return contact_person;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public String getIs_factory() {
        return is_factory;
    }

    public String getMaintenance_permit() {
        return maintenance_permit;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public void setBusiness_licence(String business_licence) {
        this.business_licence = business_licence;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCard_state(String card_state) {
        this.card_state = card_state;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public void setIs_factory(String is_factory) {
        this.is_factory = is_factory;
    }

    public void setMaintenance_permit(String maintenance_permit) {
        this.maintenance_permit = maintenance_permit;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
