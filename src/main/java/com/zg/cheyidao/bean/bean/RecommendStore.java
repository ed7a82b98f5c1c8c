/*
 * Read-only recommended-store row. Nothing in the class assigns its fields.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 用品广场推荐店铺，grade_id 大于 1 为 VIP。
 */
public class RecommendStore implements Serializable {
    private String member_id;
    private String store_label;
    private String store_name;
    private String store_auth_name;
    /**
     * Kept as a String, so the VIP test needs a numeric parse, and a null or non-numeric value
     * must be handled before comparing with 1.
     */
    private String grade_id;

    public String getMember_id() {
        return member_id;
    }

    public String getStore_label() {
        return store_label;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_auth_name() {
        return store_auth_name;
    }

    public String getGrade_id() {
        return grade_id;
    }
}
