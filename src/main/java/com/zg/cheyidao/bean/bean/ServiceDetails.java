/*
 * Holds one sub-category under a Service: its name, id, icon and display flag as Strings, plus a
 * selection flag that only setCheck changes.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 服务下面的详细信息
 */
public class ServiceDetails implements Serializable {
    private String sclass_name;//子分类名
    private String sclass_id;//子分类id
    private String sclass_icon;//icon
    private String is_open;//是否显示
    /**
     * This is a primitive boolean, so it starts false on each new instance. Unlike the String flag
     * is_open, it can be tested without comparing text.
     */
    private boolean isCheck; //是否选中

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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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
}
