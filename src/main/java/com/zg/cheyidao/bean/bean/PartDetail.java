/*
 * Describes one parts category with its id, name and a list of PartCellDetail children, forming a
 * two-level tree.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PartDetail implements Serializable {
    String car_parts_id;
    String car_parts_name;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
     */
    ArrayList<PartCellDetail> children_list;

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

    public ArrayList<PartCellDetail> getChildren_list() {
        return children_list;
    }

    public void setChildren_list(ArrayList<PartCellDetail> children_list) {
        this.children_list = children_list;
    }
}
