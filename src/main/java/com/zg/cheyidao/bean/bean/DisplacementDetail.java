/*
 * Holds one displacement entry's name and id as strings with getters and setters. It does not
 * implement Serializable.
 */
package com.zg.cheyidao.bean.bean;

public class DisplacementDetail {
    String displacement_name;
    String displacement_id;

    public String getDisplacement_name() {
        return displacement_name;
    }

    public void setDisplacement_name(String displacement_name) {
        this.displacement_name = displacement_name;
    }

    public String getDisplacement_id() {
        return displacement_id;
    }

    public void setDisplacement_id(String displacement_id) {
        this.displacement_id = displacement_id;
    }
}
