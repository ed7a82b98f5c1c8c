/*
 * Identifies one seller shown on the home page by member id, store id, store label and store name,
 * all Strings that stay null until set. Member id and store id are separate fields, so a caller
 * must pick the one its lookup expects.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 描述：主页的商户实体类
 */
public class HomepageSeller implements Serializable {
    private String member_id;
    private String store_id;
    private String store_label;
    private String store_name;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_label() {
        return store_label;
    }

    public void setStore_label(String store_label) {
        this.store_label = store_label;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
