/*
 * Leaf of the region tree: a district's id, name and parent id, all as text, with no child list.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 区县级地区
 */
public class Area3 implements Serializable {
    private String area_id;
    private String area_name;
    private String area_parent_id;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }
}
