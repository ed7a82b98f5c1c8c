/*
 * Mutable region node for the area picker, holding id, name and parent id as text. The no-argument
 * constructor leaves all three null, and the three-argument constructor sets them together. Unlike
 * Area1 to Area3 it has no child list, so one type can stand for a province, a city or a district.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 地区选择器中的一个地区（省、市或区县）
 */
public class CommonArea implements Serializable {
    private String area_id;
    private String area_name;
    private String area_parent_id;

    public CommonArea() {
    }

    public CommonArea(String area_id, String area_name, String area_parent_id) {
        this.area_id = area_id;
        this.area_name = area_name;
        this.area_parent_id = area_parent_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setArea_parent_id(String area_parent_id) {
        this.area_parent_id = area_parent_id;
    }
}
