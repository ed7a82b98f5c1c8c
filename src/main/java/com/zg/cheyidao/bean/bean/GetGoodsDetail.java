/*
 * Product list item with id, name, image URL, minimum and maximum price, good-star rating, stock,
 * praise rate, store name, add time, click count, first- and second-level area names, and store
 * certification name. Every value is a String as received, so sorting by price, stock or clicks
 * needs parsing first. PartFilter extends this type unchanged, so any field added here also
 * appears in part filter results.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 商品列表项
 */
public class GetGoodsDetail implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_image_url;
    /**
     * Lower end of the price range whose upper end is goods_maxprice.
     */
    private String goods_minprice;
    private String goods_maxprice;
    private String evaluation_good_star;
    private String goods_storage;
    private String praise_rate;
    private String store_name;
    private String goods_addtime;
    private String goods_click;
    /**
     * Area names for two levels, first level here and second level below.
     */
    private String areaid_1_name;
    private String areaid_2_name;
    private String store_auth_name;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getGoods_minprice() {
        return goods_minprice;
    }

    public String getGoods_maxprice() {
        return goods_maxprice;
    }

    public String getEvaluation_good_star() {
        return evaluation_good_star;
    }

    public String getGoods_storage() {
        return goods_storage;
    }

    public String getPraise_rate() {
        return praise_rate;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getGoods_addtime() {
        return goods_addtime;
    }

    public String getGoods_click() {
        return goods_click;
    }

    public String getAreaid_1_name() {
        return areaid_1_name;
    }

    public String getAreaid_2_name() {
        return areaid_2_name;
    }

    public String getStore_auth_name() {
        return store_auth_name;
    }
}
