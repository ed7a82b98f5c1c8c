/*
 * Models an entry described by sclass text fields that carries a nested list of ZhimaService2
 * records; all values pass through the accessors unchanged, and the list is held by reference, so
 * elements added through getService later still belong to this entry.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

public class ZhimaService1 implements Serializable {
    private String is_open, sclass_deep, sclass_description, sclass_icon, sclass_id, sclass_keywords, sclass_name, sclass_parent_id,
            sclass_sort, sclass_title;

    /**
     * Stored by reference: getService returns the very list setService received and is null until
     * set; serializing this object also requires the runtime list and its elements to be
     * Serializable.
     */
    private List<ZhimaService2> service;

    private String short_name;

    public String getIs_open() {
        return is_open;
    }

    public String getSclass_deep() {
        return sclass_deep;
    }

    public String getSclass_description() {
        return sclass_description;
    }

    public String getSclass_icon() {
        return sclass_icon;
    }

    public String getSclass_id() {
        return sclass_id;
    }

    public String getSclass_keywords() {
        return sclass_keywords;
    }

    public String getSclass_name() {
        return sclass_name;
    }

    /**
     * The parent link is only id text; no reference to a parent object is kept, so a caller builds
     * any hierarchy by matching this value against sclass_id of other entries.
     */
    public String getSclass_parent_id() {
        return sclass_parent_id;
    }

    /**
     * sclass_sort is text, so sorting entries on it directly compares characters, e.g. "10" before
     * "9"; parse it first for numeric order.
     */
    public String getSclass_sort() {
        return sclass_sort;
    }

    public String getSclass_title() {
        return sclass_title;
    }

    public List<ZhimaService2> getService() {
        return service;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public void setSclass_deep(String sclass_deep) {
        this.sclass_deep = sclass_deep;
    }

    public void setSclass_description(String sclass_description) {
        this.sclass_description = sclass_description;
    }

    public void setSclass_icon(String sclass_icon) {
        this.sclass_icon = sclass_icon;
    }

    public void setSclass_id(String sclass_id) {
        this.sclass_id = sclass_id;
    }

    public void setSclass_keywords(String sclass_keywords) {
        this.sclass_keywords = sclass_keywords;
    }

    public void setSclass_name(String sclass_name) {
        this.sclass_name = sclass_name;
    }

    public void setSclass_parent_id(String sclass_parent_id) {
        this.sclass_parent_id = sclass_parent_id;
    }

    public void setSclass_sort(String sclass_sort) {
        this.sclass_sort = sclass_sort;
    }

    public void setSclass_title(String sclass_title) {
        this.sclass_title = sclass_title;
    }

    /**
     * Replaces the list reference without copying; passing null makes getService return null, so
     * code iterating the list must check for null first.
     */
    public void setService(List<ZhimaService2> service) {
        this.service = service;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

}
