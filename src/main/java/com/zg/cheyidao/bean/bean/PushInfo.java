/*
 * Read-only carrier for a push message's custom fields. Nothing in the class assigns them, so
 * every getter returns null unless a reflective parser fills the object.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 推送消息的自定义内容，productType 为 "1" 时是求购。
 */
public class PushInfo implements Serializable {
    private String productType;
    private String demandId;
    private String orderId;
    private String roleType;

    public String getProductType() {
        return productType;
    }

    public String getDemandId() {
        return demandId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRoleType() {
        return roleType;
    }
}
