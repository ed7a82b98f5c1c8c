/*
 * Holds one service category: its name, id, icon and display flag as Strings, and its
 * sub-categories as a list of ServiceDetails. The getters and setters store and return values
 * without checking or converting them.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务
 */

public class Service implements Serializable {
    private String sclass_name;//类别名
    private String sclass_id;//类别id
    private String sclass_icon;//类icon
    private  String is_open;//是否显示
    /**
     * Serializing a Service also serializes this list. That works only if the List implementation
     * and each ServiceDetails in it are serializable. The getter returns the same reference the
     * setter stored.
     */
    private List<ServiceDetails> sub_sclass;//详细分类

    public String getIs_open() {
        return is_open;
    }

    public String getSclass_icon() {
        return sclass_icon;
    }

    public String getSclass_id() {
        return sclass_id;
    }

    public String getSclass_name() {
        return sclass_name;
    }

    public List<ServiceDetails> getSub_sclass() {
        return sub_sclass;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public void setSclass_icon(String sclass_icon) {
        this.sclass_icon = sclass_icon;
    }

    public void setSclass_id(String sclass_id) {
        this.sclass_id = sclass_id;
    }

    public void setSclass_name(String sclass_name) {
        this.sclass_name = sclass_name;
    }

    public void setSub_sclass(List<ServiceDetails> sub_sclass) {
        this.sub_sclass = sub_sclass;
    }
}
