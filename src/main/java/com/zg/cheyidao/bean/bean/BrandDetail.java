/*
 * Holds one car brand as four strings (id, name, picture and initial letter), each with a plain
 * getter and setter. Implements Serializable, so a brand can be passed on as a serialized object.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class BrandDetail implements Serializable {
    String car_brand_id;
    String car_brand_name;
    String car_brand_pic;
    String car_brand_initial;

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public String getCar_brand_initial() {
        return car_brand_initial;
    }

    public void setCar_brand_initial(String car_brand_initial) {
        this.car_brand_initial = car_brand_initial;
    }

    public String getCar_brand_pic() {
        return car_brand_pic;
    }

    public void setCar_brand_pic(String car_brand_pic) {
        this.car_brand_pic = car_brand_pic;
    }

    /**
     * Sets all four fields at once. Because it is the only constructor declared, the class has no
     * no-argument constructor.
     */
    public BrandDetail(String car_brand_id, String car_brand_name, String car_brand_pic, String car_brand_initial) {
        this.car_brand_id = car_brand_id;
        this.car_brand_name = car_brand_name;
        this.car_brand_pic = car_brand_pic;
        this.car_brand_initial = car_brand_initial;
    }
}
