/*
 * One city in the region tree, between Area1 above and Area3 below. It holds id, name and parent
 * id as text, plus the list of its districts.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 市级地区，district 为其下的区县。
 */
public class Area2 implements Serializable {
    private String area_id;
    private String area_name;
    private String area_parent_id;
    private ArrayList<Area3> district;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }

    public ArrayList<Area3> getDistrict() {
        return district;
    }
}
