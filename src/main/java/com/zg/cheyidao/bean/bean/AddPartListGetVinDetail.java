/*
 * Serializable holder for one VIN lookup record, with its code, id, type and add time. It also
 * carries the matched car's brand, model and sub-model as id and name pairs, plus a combined
 * car_name. Every field is a String set and read through plain accessors, with no parsing,
 * trimming or validation. A missing value is therefore null, and an empty one stays "". The field
 * names match the underscore-spelled keys such as vin_code that name-based mapping relies on.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class AddPartListGetVinDetail implements Serializable {
    /**
     * The add time is kept as text; nothing converts it to a date here.
     */
    String add_time;
    String car_brand_id;
    String car_brand_name;
    String car_model_id;
    String car_model_name;
    /**
     * car_name is stored separately from the brand, model and sub-model names; nothing here builds
     * it from them or keeps it in step with them.
     */
    String car_name;
    String car_sub_model_id;
    String car_sub_model_name;
    /**
     * vin_code holds the code text, while vin_id is a separate identifier for the record.
     */
    String vin_code;
    String vin_id;
    String vin_type;

    public String getAdd_time() {
        return add_time;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public String getCar_model_id() {
        return car_model_id;
    }

    public String getCar_model_name() {
        return car_model_name;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCar_sub_model_id() {
        return car_sub_model_id;
    }

    public String getCar_sub_model_name() {
        return car_sub_model_name;
    }

    public String getVin_code() {
        return vin_code;
    }

    public String getVin_id() {
        return vin_id;
    }

    public String getVin_type() {
        return vin_type;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public void setCar_model_id(String car_model_id) {
        this.car_model_id = car_model_id;
    }

    public void setCar_model_name(String car_model_name) {
        this.car_model_name = car_model_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setCar_sub_model_id(String car_sub_model_id) {
        this.car_sub_model_id = car_sub_model_id;
    }

    public void setCar_sub_model_name(String car_sub_model_name) {
        this.car_sub_model_name = car_sub_model_name;
    }

    public void setVin_code(String vin_code) {
        this.vin_code = vin_code;
    }

    public void setVin_id(String vin_id) {
        this.vin_id = vin_id;
    }

    public void setVin_type(String vin_type) {
        this.vin_type = vin_type;
    }
}
