/*
 * Detail record for a part order. It holds the order id and state, the goods, the amounts, the
 * receiver, the store phone, the shipping company and tracking code, the buyer's message, the
 * refund fields and the review fields. The fields have no access modifier, so classes in this
 * package can read and write them directly, while other classes use the getters. Every value is
 * text.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 配件订单详情：商品、金额、收货人、物流、备注和退款信息
 */
public class PartOrderBuyerDetail implements Serializable {
    String order_id;
    /**
     * The raw state value is kept beside order_state_name, and both are returned as received.
     */
    String order_state;
    String order_state_name;
    String goods_id;
    String goods_name;
    String goods_image_url;
    /**
     * Price, quantity, shipping fee and total are text and must be parsed before any arithmetic.
     */
    String goods_price;
    String goods_num;
    String shipping_fee;
    String order_amount;
    String true_name;
    String mob_phone;
    String address;
    String store_tel;
    String shipping_name;
    String shipping_code;
    String order_message;
    /**
     * Refund fields: refund_state and sys_refund_state are stored separately, and callers get both
     * unchanged.
     */
    String refund_id;
    String refund_reason;
    String refund_state;
    String sys_refund_state;
    /**
     * Review fields: the review id, its content and the explanation attached to it.
     */
    String geval_id;
    String geval_content;
    String geval_explain;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_state_name() {
        return order_state_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public String getOrder_message() {
        return order_message;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public String getSys_refund_state() {
        return sys_refund_state;
    }

    public String getGeval_id() {
        return geval_id;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public String getGeval_explain() {
        return geval_explain;
    }
}
