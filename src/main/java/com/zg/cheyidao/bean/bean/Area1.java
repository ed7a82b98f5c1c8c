/*
 * One province in the region tree, with id, name and parent id as text plus the list of its
 * cities. Area2 and Area3 repeat the same shape for cities and districts.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省级地区，city 为其下的市。
 */
public class Area1 implements Serializable {
    private String area_id;
    private String area_name;
    private String area_parent_id;
    private ArrayList<Area2> city;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }

    public ArrayList<Area2> getCity() {
        return city;
    }
}
