/*
 * Serializable data holder for one activity record, with a store id and name, title, intro,
 * address, state fields and start and end dates. Every value is a String or a list of Strings,
 * read and written through plain getters and setters with no checks or conversion. Dates and
 * states therefore stay exactly as the text they were given. The field names keep their underscore
 * spelling, so any mapper that binds by field name must see keys with the same spelling, such as
 * activity_id.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActiveDetail implements Serializable {
    String activity_address;
    String activity_id;
    String activity_intro;
    /**
     * Logo addresses as a list. It is null until set, because no default list is created.
     */
    ArrayList<String> activity_logo;
    String activity_state;
    String activity_title;
    /**
     * Both dates are plain text; nothing here parses or compares them, so an empty or malformed
     * date is kept as given.
     */
    String end_date;
    String end_state;
    String start_date;
    String start_state;
    String state_name;
    String store_id;
    String store_name;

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
     * Returns the held list itself, not a copy, so a caller that adds or removes items changes
     * this object.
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

    public String getEnd_state() {
        return end_state;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_state() {
        return start_state;
    }

    public String getState_name() {
        return state_name;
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
     * Stores the caller's list reference as is; passing null clears the logos.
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

    public void setEnd_state(String end_state) {
        this.end_state = end_state;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStart_state(String start_state) {
        this.start_state = start_state;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
