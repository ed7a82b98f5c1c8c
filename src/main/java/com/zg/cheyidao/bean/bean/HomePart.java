/*
 * Holds one car part entry shown on the home page: its id, name and logo, all as strings with
 * getters and setters. It is Serializable, so Home can hold a list of them.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class HomePart implements Serializable {

    private String car_parts_id;
    private String car_parts_name;
    private String logo;

    public String getCar_parts_id() {
        return car_parts_id;
    }

    public void setCar_parts_id(String car_parts_id) {
        this.car_parts_id = car_parts_id;
    }

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
