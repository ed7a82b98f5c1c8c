/*
 * Describes one part entry tied to a demand as text fields; nothing is computed, and every value
 * is kept exactly as set, so null or empty strings pass straight through.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes it, and copies serialized earlier then fail to load with
 * InvalidClassException.
 */
public class WholePart implements Serializable {

    /**
     * All twelve fields share one private String declaration; a field added here needs its own
     * getter and setter pair below to be reachable.
     */
    private String car_parent_parts_id, car_parent_parts_name, car_parts_id, car_parts_name, demand_id, demand_quantity,
            demand_title, new_old_degree, other_brand_info, other_parts_info, parts_code, pid;

    public String getCar_parent_parts_id() {
        return car_parent_parts_id;
    }

    /**
     * Parent and child part ids and names are independent fields; nothing keeps a name in step
     * with its id when only one of them is set.
     */
    public String getCar_parent_parts_name() {
        return car_parent_parts_name;
    }

    public String getCar_parts_id() {
        return car_parts_id;
    }

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public String getDemand_id() {
        return demand_id;
    }

    /**
     * Quantity is text, so callers parse it: Integer.parseInt("3") gives 3, while null or "" makes
     * parseInt throw NumberFormatException.
     */
    public String getDemand_quantity() {
        return demand_quantity;
    }

    public String getDemand_title() {
        return demand_title;
    }

    public String getNew_old_degree() {
        return new_old_degree;
    }

    public String getOther_brand_info() {
        return other_brand_info;
    }

    public String getOther_parts_info() {
        return other_parts_info;
    }

    public String getParts_code() {
        return parts_code;
    }

    public String getPid() {
        return pid;
    }

    public void setCar_parent_parts_id(String car_parent_parts_id) {
        this.car_parent_parts_id = car_parent_parts_id;
    }

    public void setCar_parent_parts_name(String car_parent_parts_name) {
        this.car_parent_parts_name = car_parent_parts_name;
    }

    public void setCar_parts_id(String car_parts_id) {
        this.car_parts_id = car_parts_id;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    /**
     * Stores the quantity text without range or format checks, so "0", "-1" or "abc" is accepted
     * as given and only fails once parsed.
     */
    public void setDemand_quantity(String demand_quantity) {
        this.demand_quantity = demand_quantity;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public void setNew_old_degree(String new_old_degree) {
        this.new_old_degree = new_old_degree;
    }

    public void setOther_brand_info(String other_brand_info) {
        this.other_brand_info = other_brand_info;
    }

    public void setOther_parts_info(String other_parts_info) {
        this.other_parts_info = other_parts_info;
    }

    public void setParts_code(String parts_code) {
        this.parts_code = parts_code;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

}
