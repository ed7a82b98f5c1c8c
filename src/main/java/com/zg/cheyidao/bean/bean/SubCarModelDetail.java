/*
 * Holds a car sub-model's id and name as Strings, with getters only.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class SubCarModelDetail implements Serializable {
    /**
     * Both fields are package-private with no setters, so only code in this package can assign
     * them.
     */
    String car_sub_model_id;
    String car_sub_model_name;

    public String getCar_sub_model_id() {
        return car_sub_model_id;
    }

    public String getCar_sub_model_name() {
        return car_sub_model_name;
    }
}
