/*
 * Holds one car model's name and id as strings with getters and setters. It is Serializable, so it
 * can be passed on as a serialized object.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class CategoryDetail implements Serializable{
    String car_model_name;
    String car_model_id;

    public String getCar_model_name() {
        return car_model_name;
    }

    public void setCar_model_name(String car_model_name) {
        this.car_model_name = car_model_name;
    }

    public String getCar_model_id() {
        return car_model_id;
    }

    public void setCar_model_id(String car_model_id) {
        this.car_model_id = car_model_id;
    }
}
