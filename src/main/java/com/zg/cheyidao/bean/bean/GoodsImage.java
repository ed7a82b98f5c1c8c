/*
 * Holds one goods image as a picture string and its id, with getters and setters. It does not
 * implement Serializable.
 */
package com.zg.cheyidao.bean.bean;

public class GoodsImage {
    String goods_image;
    String goods_image_id;

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_image_id() {
        return goods_image_id;
    }

    public void setGoods_image_id(String goods_image_id) {
        this.goods_image_id = goods_image_id;
    }
}
