/*
 * Read-only store profile: basic info, counts and rates kept as strings, plus a list of
 * evaluations. There are no setters, so the values come only from reflective filling.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商家详情
 */
public class StoreDetails implements Serializable {
    private String store_id;
    private String member_id;
    private String store_name;
    private String store_label;
    private String store_tel;
    private String description;
    private String three_amount;
    private String praise_rate;
    private String avg_score;
    /**
     * A string flag rather than a boolean, so callers compare its text to decide the favourite
     * state.
     */
    private String is_favorite;
    private String relate_store;
    private String store_state;
    private ArrayList<StoreEvalList> eval_list;

    public String getStore_id() {
        return store_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_label() {
        return store_label;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public String getDescription() {
        return description;
    }

    public String getThree_amount() {
        return three_amount;
    }

    public String getPraise_rate() {
        return praise_rate;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public String getRelate_store() {
        return relate_store;
    }

    public String getStore_state() {
        return store_state;
    }

    /**
     * Returns the held list itself, not a copy, so a caller that adds or removes items changes
     * this object. It is null when the response had no list.
     */
    public ArrayList<StoreEvalList> getEval_list() {
        return eval_list;
    }
}
