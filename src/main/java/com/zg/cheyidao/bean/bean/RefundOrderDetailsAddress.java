/*
 * Holds one delivery address as six String properties with plain getters and setters, and is
 * carried inside RefundOrderDetails as its receive_address value.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * It is Serializable so that it can be written as part of a serialized RefundOrderDetails. No
 * field is checked, and address, area_info and address_info are stored separately, with nothing
 * that combines them into one line.
 */
public class RefundOrderDetailsAddress implements Serializable {
    private String mob_phone;
    private String address;
    private String true_name;
    private String address_id;
    private String area_info;
    private String address_info;

    public String getMob_phone() {
        return mob_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }
}
