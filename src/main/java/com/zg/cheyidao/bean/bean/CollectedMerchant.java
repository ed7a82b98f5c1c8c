/*
 * A favorited merchant: store and member ids, label, name, certification, praise rate, average
 * score and three-month amount, all stored as text. It has every field of MerchantDetail plus
 * store_id and store_auth.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 收藏的商家
 */
public class CollectedMerchant implements Serializable {
    private String store_id;
    private String member_id;
    private String store_label;
    private String store_name;
    private String store_auth;
    private String praise_rate;
    private String avg_score;
    private String three_amount;

    public String getStore_id() {
        return store_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getStore_label() {
        return store_label;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_auth() {
        return store_auth;
    }

    public String getPraise_rate() {
        return praise_rate;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public String getThree_amount() {
        return three_amount;
    }
}
