/*
 * Full product detail: id, body, name, price range, praise rate, good-star rating, stock, favorite
 * flag, the product's images, and the owning store as a nested StoreDetails. is_favorite is text
 * rather than a boolean, so callers compare its string value.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情，store 为所属商家。
 */
public class GoodsDetails implements Serializable {
    private String goods_id;
    private String goods_body;
    private String goods_name;
    private String goods_minprice;
    private String goods_maxprice;
    private String praise_rate;
    private String evaluation_good_star;
    private String goods_storage;
    private String is_favorite;
    /**
     * Product images as GoodsImage entries, kept separate from the text fields above.
     */
    private ArrayList<GoodsImage> images;
    private StoreDetails store;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_body() {
        return goods_body;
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

    public String getPraise_rate() {
        return praise_rate;
    }

    public String getEvaluation_good_star() {
        return evaluation_good_star;
    }

    public String getGoods_storage() {
        return goods_storage;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public ArrayList<GoodsImage> getImages() {
        return images;
    }

    public StoreDetails getStore() {
        return store;
    }
}
