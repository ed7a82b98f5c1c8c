/*
 * Bundles what an order submission carries: a delivery address plus goods_id, goods_storage and
 * member_id strings. The fields are package-private, so classes in this package can read or set
 * them directly as well as through the accessors.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class OrderUploadDetails implements Serializable {

    /**
     * A nested object. Serializing this holder also serializes it, so OrderAddress must be
     * serializable whenever it is non-null.
     */
    OrderAddress address;
    String goods_id;
    String goods_storage;
    String member_id;

    public OrderAddress getAddress() {
        return address;
    }

    public void setAddress(OrderAddress address) {
        this.address = address;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(String goods_storage) {
        this.goods_storage = goods_storage;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
