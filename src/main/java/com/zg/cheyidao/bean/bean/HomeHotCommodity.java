/*
 * Data for a hot-product card on the home page: id, image, name, minimum and maximum price, store
 * name and store certification, all as text. It is smaller than GetGoodsDetail and has no ratings,
 * stock or area names.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 首页热门商品
 */
public class HomeHotCommodity implements Serializable {
    private String goods_id;
    private String goods_image;
    private String goods_name;
    private String goods_minprice;
    private String goods_maxprice;
    private String store_name;
    private String store_auth;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_minprice() {
        return goods_minprice;
    }

    public String getGoods_maxprice() {
        return goods_maxprice;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_auth() {
        return store_auth;
    }
}
