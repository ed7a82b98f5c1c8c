/*
 * One car brand, model and sub-model with its parts to buy. The server-supplied fields are
 * read-only, and only the selection flag changes locally.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物清单中一个车型下的配件，selected 为本地勾选状态。
 */
public class ToBuy implements Serializable {
    private String car_brand_id;
    private String car_brand_name;
    private String car_model_id;
    private String car_model_name;
    private String car_sub_model_id;
    private String car_sub_model_name;
    private List<ToBuyParts> detail;
    /**
     * Defaults to false and is not transient, so the local tick survives Java serialization along
     * with the server fields.
     */
    private boolean selected;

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

    public String getCar_sub_model_id() {
        return car_sub_model_id;
    }

    public String getCar_sub_model_name() {
        return car_sub_model_name;
    }

    /**
     * Returns the live list, not a copy, so edits to it change this group.
     */
    public List<ToBuyParts> getDetail() {
        return detail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
