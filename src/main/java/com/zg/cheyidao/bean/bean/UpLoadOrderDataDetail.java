/*
 * Carries only the order id that is passed along for an order-detail upload.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 上传订单详情参数
 */
public class UpLoadOrderDataDetail implements Serializable{
    String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
