/*
 * Extends a demand with its order-stage data: order id, refund flags, offer history, the caller's
 * own offer, the chosen offer, logistics, delivery address and freight flags. The two freight
 * flags are stored as text where "1" means yes. isEnsurePrice and isSend turn them into booleans,
 * while the raw getters still return the text. All inherited Need helpers, such as the state
 * colors, work on the same instance.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 需求订单
 */
public class NeedOrder extends Need implements Serializable {

    private String order_id;// 订单id

    /**
     * Despite its name this is a boolean, read through isRefund_state_name.
     */
    private boolean refund_state_name;// 订单退款状态
    private boolean refund_is_success;// 退款是否成功
    private String back_message;// 订单状态信息

    /**
     * Need declares no list of its own, so this field is the only offer list an order carries.
     */
    private List<Offer> demand_offer_list; // 报价记录
    private Offer your_offer; // 你的报价
    private Logistics order_logistics; // 物流信息
    private Address receive_address; // 收货地址信息

    private Offer select_offer; // 选中的报价
    private String is_ensure_price;// 订单物流费是否锁定;1：锁定
    private String is_send;// 订单物流费支付状态;1：已支付

    /**
     * Read through is_apply_refund() and written through setIs_apply_refund.
     */
    private boolean is_apply_refund;// 是否申请了退款

    /**
     * Stored as the received string. Nothing here sums it from the offers or the logistics price.
     */
    private String total_price;//还预支付费用  总价

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public boolean isRefund_state_name() {
        return refund_state_name;
    }

    public void setRefund_state_name(boolean refund_state_name) {
        this.refund_state_name = refund_state_name;
    }

    public String getBack_message() {
        return back_message;
    }

    public void setBack_message(String back_message) {
        this.back_message = back_message;
    }

    public List<Offer> getDemand_offer_list() {
        return demand_offer_list;
    }

    public void setDemand_offer_list(List<Offer> demand_offer_list) {
        this.demand_offer_list = demand_offer_list;
    }

    public Offer getYour_offer() {
        return your_offer;
    }

    public void setYour_offer(Offer your_offer) {
        this.your_offer = your_offer;
    }

    public Logistics getOrder_logistics() {
        return order_logistics;
    }

    public void setOrder_logistics(Logistics order_logistics) {
        this.order_logistics = order_logistics;
    }

    public Address getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(Address receive_address) {
        this.receive_address = receive_address;
    }

    public Offer getSelect_offer() {
        return select_offer;
    }

    public void setSelect_offer(Offer select_offer) {
        this.select_offer = select_offer;
    }

    public String getIs_ensure_price() {
        return is_ensure_price;
    }

    public void setIs_ensure_price(String is_ensure_price) {
        this.is_ensure_price = is_ensure_price;
    }


    public String getIs_send() {
        return is_send;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    /**
     * True only when is_ensure_price is exactly "1". Null, "0" or "1 " all give false.
     */
    public boolean isEnsurePrice() {
        return "1".equals(is_ensure_price);
    }

    /**
     * Same rule as isEnsurePrice, applied to is_send: only the exact string "1" counts as paid.
     */
    public boolean isSend() {
        return "1".equals(is_send);
    }

    public boolean is_apply_refund() {
        return is_apply_refund;
    }

    public void setIs_apply_refund(boolean is_apply_refund) {
        this.is_apply_refund = is_apply_refund;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public boolean isRefund_is_success() {
        return refund_is_success;
    }

    public void setRefund_is_success(boolean refund_is_success) {
        this.refund_is_success = refund_is_success;
    }
}
