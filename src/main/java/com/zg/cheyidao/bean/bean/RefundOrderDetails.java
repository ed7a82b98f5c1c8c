/*
 * Holds the detail view of one order carrying refund data: a flat set of String properties plus
 * two nested objects, a RefundOrderDetailsAddress under receive_address and a
 * RefundOrderDetailsProgress under refund_process. Callers read top-level values directly and
 * reach address and progress values through the nested getters, which return the same objects that
 * were set. Every property starts null, so a nested getter can return null and must be checked
 * before its own getters are called. Both nested types are Serializable as well, so a populated
 * instance serializes as a whole.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * The implicit no-argument constructor leaves every field null. With no serialVersionUID declared,
 * Java computes one from the class's structure, so changing fields or public methods breaks
 * reading copies serialized before the change. Many field names match those in Refund, but the two
 * are separate types and nothing here converts between them.
 */
public class RefundOrderDetails implements Serializable {
    private String seller_connect_tel;
    private String car_parts_name;
    private String demand_type;
    /**
     * offer_price, order_price, total_fee and subsidy_price are independent strings. total_fee,
     * for instance, is not computed from order_price and subsidy_price; each holds exactly what
     * was last set.
     */
    private String offer_price;
    private String area_province;
    private String demand_quantity;
    private String car_model_name;
    private String pay_mode;
    private String member_id;
    private String seller_name;
    private String member_avatar;
    private String out_time_apply_refund;
    private String total_fee;
    private String order_id;
    private String state_id;
    private String demand_id;
    /**
     * Stored and returned exactly as given. It has no link to demand_state, state_id or is_closed,
     * and no method here derives one from another.
     */
    private String sdstatus;
    private String end_time;
    private String record_id;
    private String frame_number;
    private String car_sub_model_name;
    private String area_name;
    private String order_price;
    /**
     * A text flag rather than a boolean, so callers must compare strings and also handle the null
     * left when it is never set.
     */
    private String is_closed;
    private String car_parent_parts_name;
    private String demand_state_name;
    private String demand_addtime;
    private String seller_id;
    private String car_brand_name;
    private String demand_number;
    private String demand_title;
    private String demand_state;
    private String subsidy_price;
    private String is_selected;
    /**
     * A single address object, not a list. It stays null until setReceive_address is called, so
     * callers must check it before calling its getters.
     */
    private RefundOrderDetailsAddress receive_address;
    /**
     * Holds one RefundOrderDetailsProgress, not a collection, so an instance carries the title,
     * content, state and time of only a single progress entry.
     */
    private RefundOrderDetailsProgress refund_process;

    /**
     * Getters return the stored value directly and never substitute a default for null.
     */
    public String getSeller_connect_tel() {
        return seller_connect_tel;
    }

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public String getDemand_type() {
        return demand_type;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public String getArea_province() {
        return area_province;
    }

    public String getDemand_quantity() {
        return demand_quantity;
    }

    public String getCar_model_name() {
        return car_model_name;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getOut_time_apply_refund() {
        return out_time_apply_refund;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getState_id() {
        return state_id;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public String getSdstatus() {
        return sdstatus;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getFrame_number() {
        return frame_number;
    }

    public String getCar_sub_model_name() {
        return car_sub_model_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getIs_closed() {
        return is_closed;
    }

    public String getCar_parent_parts_name() {
        return car_parent_parts_name;
    }

    public String getDemand_state_name() {
        return demand_state_name;
    }

    public String getDemand_addtime() {
        return demand_addtime;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public String getDemand_number() {
        return demand_number;
    }

    public String getDemand_title() {
        return demand_title;
    }

    public String getDemand_state() {
        return demand_state;
    }

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public String getIs_selected() {
        return is_selected;
    }

    /**
     * Returns the stored object itself. Changes made later through that object's setters are
     * therefore also seen through this instance.
     */
    public RefundOrderDetailsAddress getReceive_address() {
        return receive_address;
    }

    public RefundOrderDetailsProgress getRefund_process() {
        return refund_process;
    }

    /**
     * Setters store their argument without checks. Passing null clears the field.
     */
    public void setSeller_connect_tel(String seller_connect_tel) {
        this.seller_connect_tel = seller_connect_tel;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    public void setDemand_type(String demand_type) {
        this.demand_type = demand_type;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public void setArea_province(String area_province) {
        this.area_province = area_province;
    }

    public void setDemand_quantity(String demand_quantity) {
        this.demand_quantity = demand_quantity;
    }

    public void setCar_model_name(String car_model_name) {
        this.car_model_name = car_model_name;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setOut_time_apply_refund(String out_time_apply_refund) {
        this.out_time_apply_refund = out_time_apply_refund;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public void setSdstatus(String sdstatus) {
        this.sdstatus = sdstatus;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setFrame_number(String frame_number) {
        this.frame_number = frame_number;
    }

    public void setCar_sub_model_name(String car_sub_model_name) {
        this.car_sub_model_name = car_sub_model_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setIs_closed(String is_closed) {
        this.is_closed = is_closed;
    }

    public void setCar_parent_parts_name(String car_parent_parts_name) {
        this.car_parent_parts_name = car_parent_parts_name;
    }

    public void setDemand_state_name(String demand_state_name) {
        this.demand_state_name = demand_state_name;
    }

    public void setDemand_addtime(String demand_addtime) {
        this.demand_addtime = demand_addtime;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public void setDemand_number(String demand_number) {
        this.demand_number = demand_number;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public void setDemand_state(String demand_state) {
        this.demand_state = demand_state;
    }

    public void setSubsidy_price(String subsidy_price) {
        this.subsidy_price = subsidy_price;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * Replaces the whole nested object. Passing null drops it, after which getReceive_address
     * returns null.
     */
    public void setReceive_address(RefundOrderDetailsAddress receive_address) {
        this.receive_address = receive_address;
    }

    /**
     * Replaces the stored progress object with the one given, or with null.
     */
    public void setRefund_process(RefundOrderDetailsProgress refund_process) {
        this.refund_process = refund_process;
    }
}
