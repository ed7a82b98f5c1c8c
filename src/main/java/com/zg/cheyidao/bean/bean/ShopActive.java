/*
 * Holds one store activity: its id, title, intro, address, three state strings, start and end
 * dates in two forms each, the owning store's id, name and address, and a list of image strings.
 * Getters return the stored values and setters overwrite them. No date parsing, ordering check or
 * state logic happens here, so an end date earlier than the start date is kept as given.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 店铺活动
 */
public class ShopActive implements Serializable {
    private String activity_id;
    private String store_name;
    private String member_id;
    /**
     * start_date_ori and start_date are separate fields, and setting one leaves the other
     * untouched. If both are shown, both must be filled.
     */
    private String start_date_ori;//活动开始信息
    /**
     * start_state, end_state and activity_state are independent strings. The class never derives
     * one from another or from the dates.
     */
    private String start_state;
    private String activity_intro;//活动信息
    private String end_date_ori;//活动日期信息
    private String end_state;
    private String store_id;
    private String store_address;
    private String activity_title;//活动标题
    /**
     * Declared as ArrayList, which is serializable, so the list survives serialization along with
     * the String elements it holds.
     */
    private ArrayList<String> activity_logo;//活动图片
    private String activity_address;
    private String start_date;
    private String end_date;
    private String activity_state;

    public String getActivity_address() {
        return activity_address;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_intro() {
        return activity_intro;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers must check for null
     * before iterating. Changes made to the returned list alter this activity.
     */
    public ArrayList<String> getActivity_logo() {
        return activity_logo;
    }

    public String getActivity_state() {
        return activity_state;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_date_ori() {
        return end_date_ori;
    }

    public String getEnd_state() {
        return end_state;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_date_ori() {
        return start_date_ori;
    }

    public String getStart_state() {
        return start_state;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_intro(String activity_intro) {
        this.activity_intro = activity_intro;
    }

    /**
     * Keeps the reference it is given without copying it, so the caller and this object share one
     * list afterwards.
     */
    public void setActivity_logo(ArrayList<String> activity_logo) {
        this.activity_logo = activity_logo;
    }

    public void setActivity_state(String activity_state) {
        this.activity_state = activity_state;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEnd_date_ori(String end_date_ori) {
        this.end_date_ori = end_date_ori;
    }

    public void setEnd_state(String end_state) {
        this.end_state = end_state;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStart_date_ori(String start_date_ori) {
        this.start_date_ori = start_date_ori;
    }

    public void setStart_state(String start_state) {
        this.start_state = start_state;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    /**
     * store_id, store_name and store_address are values held by this activity alone. Changing them
     * on another object does not update them here.
     */
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
