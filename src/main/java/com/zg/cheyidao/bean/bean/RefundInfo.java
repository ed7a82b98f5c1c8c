/*
 * Carries the fields of one after-sales entry as strings, with accessors for each field.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 获取售后列表的部分参数
 */
public class RefundInfo implements Serializable {
    /**
     * All five values stay as untyped strings and are not checked against any set of codes here.
     */
    private String reason;
    private String refund_state;
    private  String refund_state_name;
    private String is_refund;
    /**
     * "1" 退货（订单已发货），"0" 退款
     */
    private String is_send;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the state code as stored. The readable label for the entry comes from
     * refund_state_name instead.
     */
    public String getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }

    public String getRefund_state_name() {
        return refund_state_name;
    }

    public void setRefund_state_name(String refund_state_name) {
        this.refund_state_name = refund_state_name;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    /**
     * Returns "1" or "0" as described on the field, or null if no value was ever stored.
     */
    public String getIs_send() {
        return is_send;
    }
}
