/*
 * Read-only address detail: recipient name, mobile, area id, area description and street address,
 * all as text. Unlike Address it carries an area_id but no address_id, so it has no isEmpty check.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class DetailedAddress implements Serializable {
    private String true_name;
    private String mob_phone;
    private String area_id;
    private String area_info;
    private String address;

    public String getTrue_name() {
        return true_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getAddress() {
        return address;
    }
}
