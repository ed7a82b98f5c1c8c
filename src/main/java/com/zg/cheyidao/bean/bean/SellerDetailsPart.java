/*
 * Holds one car part as an id and name pair, both String, and serves as an element of
 * SellerDetails.partsclass. Neither value is checked or linked to the other.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class SellerDetailsPart implements Serializable {
    private String car_parts_id;
    private String car_parts_name;

    public String getCar_parts_id() {
        return car_parts_id;
    }

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public void setCar_parts_id(String car_parts_id) {
        this.car_parts_id = car_parts_id;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }
}
