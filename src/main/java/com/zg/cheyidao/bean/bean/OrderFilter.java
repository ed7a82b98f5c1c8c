/*
 * One order status filter option: an id, a display name and a selected flag, all set by the
 * constructor. Only selected can change afterwards, so a list of filters can be toggled in place
 * while ids and names stay fixed.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 订单状态筛选项
 */
public class OrderFilter implements Serializable {
    private String id;
    private String name;
    private boolean selected;

    public OrderFilter(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
