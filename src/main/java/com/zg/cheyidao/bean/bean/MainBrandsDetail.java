/*
 * A car brand entry with id, name and picture reference, all as text and read-only through
 * getters.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class MainBrandsDetail implements Serializable {

    private String car_brand_id;
    private String car_brand_name;
    private String car_brand_pic;

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public String getCar_brand_pic() {
        return car_brand_pic;
    }
}
