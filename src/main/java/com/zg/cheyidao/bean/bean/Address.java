/*
 * Read-only shipping address holding the id, recipient name, mobile number, street address, area
 * description and address info. isEmpty tells a real address apart from a blank one.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {
    private int address_id;
    private String true_name;
    private String mob_phone;
    private String address;
    private String area_info;
    private String address_info;

    public int getAddress_id() {
        return address_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getAddress_info() {
        return address_info;
    }

    /**
     * 没有地址 id 的地址（如服务器返回的空对象）视为没有收货地址。
     */
    public boolean isEmpty() {
        // An int field that was never set reads as 0, so an address that arrives without an id
        // counts as empty.
        return address_id == 0;
    }
}
