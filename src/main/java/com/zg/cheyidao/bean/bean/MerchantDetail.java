/*
 * Merchant list row: member id, label, store name, praise rate, average score and three-month
 * amount, all as text. SellerListAdapter shows a null or empty three_amount as "¥0".
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 商家列表项
 */
public class MerchantDetail implements Serializable {
    private String member_id;
    private String store_label;
    private String store_name;
    private String praise_rate;
    private String avg_score;
    private String three_amount;

    public String getMember_id() {
        return member_id;
    }

    public String getStore_label() {
        return store_label;
    }

    public String getStore_name() {
        return store_name;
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
