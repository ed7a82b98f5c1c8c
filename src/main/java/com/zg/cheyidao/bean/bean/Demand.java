/*
 * Holds one purchase request as a mutable serializable record whose private fields are read and
 * written only through plain getters and setters, with no checks or derived values. Request data
 * (title, part, vehicle, quantity, area), buyer and seller contacts, quote counters, and order,
 * payment, refund and logistics data sit side by side. An instance carries whichever subset a
 * caller fills in and leaves the rest null or false. Prices, counts and times are Strings, so
 * callers do any parsing. No serialVersionUID is declared, so Java serialization derives one from
 * the class shape, and changing the fields stops earlier serialized instances from being read.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：求购Bean类
 */
public class Demand implements Serializable {

    /**
     * Request identifier. record_id and demand_number are separate fields with their own setters,
     * and setting one never updates the others.
     */
    private String demand_id;
    private String record_id;
    private String demand_title;

    /**
     * Part name and parent part name are set independently. A caller that shows a part path, such
     * as parent then child, must supply both, and either can be null.
     */
    private String car_parts_name;  //配件名称
    private String car_parent_parts_name; //父级配件名称

    /**
     * Four status fields coexist: demand_state, state_id, state and demand_state_name. Nothing
     * here keeps them consistent, so code that reads one depends on whoever filled the object
     * having set that same one.
     */
    private String demand_state;//求购状态
    private String state_id;    //状态id
    private String state;
    private String demand_state_name;//状态名称

    private String car_brand_id;
    private String car_brand_name;
    private String car_model_name;
    /**
     * Sub-model id and name are separate values; setting the id does not look up or fill in the
     * name.
     */
    private String car_sub_model_id;//子车型id
    private String car_sub_model_name;//子车型名称
    private String demand_description;//求购描述
    /**
     * Stored as text, like the other counts and prices. Arithmetic needs parsing and a null check,
     * because an unset String field is null.
     */
    private String demand_quantity;
    private String subsidy_name;
    private String subsidy_price;
    /**
     * A String, not a boolean, so tests must compare its text rather than treat it as a flag; null
     * means it was never set.
     */
    private String is_closed;//是否关闭
    private String contact_tel;//联系手机号
    /**
     * endtime and end_time are two distinct fields with distinct accessors. A value set through
     * setEnd_time is not returned by getEndtime, and the reverse also holds.
     */
    private String endtime;
    private String end_time;
    /**
     * Stored as given; it is not computed from either end time field.
     */
    private String surplus_day;
    private String demand_addtime;
    private String member_id;
    private String member_name;
    private String member_avatar;
    /**
     * The list is kept by reference. A caller that edits the list it passed to setDemand_images,
     * or got from getDemand_images, changes this object.
     */
    private List<String> demand_images;
    private String buyer_mobile;
    /**
     * area_province, area_name, area_info and city are four independent strings; nothing here
     * joins them into one address line.
     */
    private String area_province;
    private String area_name;
    private String area_info;
    private String city;
    /**
     * A String like is_closed, so checks compare text; null means it was not set.
     */
    private String is_commented;

    /**
     * Primitive flag, so it reads false until set. Unlike the nullable String fields, it cannot
     * tell "unset" apart from "false".
     */
    private boolean out_time_apply_refund;//是否能申请退款

    /**
     * 接单商家 相关字段
     **/
    private String view_num;//求购单被浏览次数
    /**
     * View and offer counts are text, so comparing them as strings puts "10" before "9"; parse
     * them before sorting.
     */
    private String offer_count;//求购单被报价次数
    private String offer_price;
    private String is_selected;//是否被选中
    /**
     * Defaults to false. is_offering_str is a separate String field, and setting either one leaves
     * the other unchanged.
     */
    private boolean is_offering;//是否可以报价
    private String is_offering_str;
    private String company_name;
    private String demand_number;


    /**
     * Another primitive flag that defaults to false. Its getter is is_use_coupon() rather than a
     * name derived from the setter, so callers must use that exact name.
     */
    private boolean is_use_coupon;
    /**
     * coupon_price, order_price, fact_price and fact_pay_price are independent strings. Nothing
     * here derives one from another; for example, no coupon amount is subtracted from order_price.
     */
    private String coupon_price;
    private String order_price;
    private String fact_price;
    private String order_id;
    private String fact_pay_price;
    /**
     * is_authentication and is_authenticat (further down) are separate fields with separate
     * accessors; setting one does not change the other.
     */
    private String is_authentication;           /**是否已认证企业* */
    /**
     * Stored by reference. Serializing a Demand also serializes this Address, and likewise the
     * Logistics and UploadFile fields below. Serialization throws NotSerializableException if any
     * of them holds a non-null object of a type that is not serializable.
     */
    private Address receive_address;//接收地址
    private String pay_mode;                    /**支付方式** */

    /**
     * Part total and freight are kept apart. A grand total that includes freight has to be
     * computed by the caller after parsing both.
     */
    private String total_price;                 //零件总金额
    private String total_fee;                   //运费

    /**
     * A boolean read through isRefund_state_name(); it is false until set.
     */
    private boolean refund_state_name;          /**是否存在退款中* */
    /**
     * A second image list, separate from demand_images, and likewise kept and returned by
     * reference.
     */
    private List<String> imgdata;
    private String back_message;
    private String is_authenticat;
    private String new_old_degree;              //新旧程度

    /**
     * Vehicle details kept as free text; no range or format is checked when they are set.
     */
    private String factory_year;
    private String displacement;                 //排量
    private String frame_number;
    /**
     * Seller fields are separate from the member_id, member_name and buyer_mobile fields above;
     * nothing here links the two sides.
     */
    private String seller_id;
    private String seller_name;
    private String seller_connect_tel;
    private String other_parts_info;
    /**
     * Null until set. Code that reads tracking details needs a null check, because no default
     * Logistics object is created.
     */
    private Logistics order_logistics;
    private String other_brand_info;
    private String partstr;
    /**
     * Null until set, like the other nested objects, and kept by reference.
     */
    private UploadFile upload_file;
    private String store_logo;



    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public UploadFile getUpload_file() {
        return upload_file;
    }

    public void setUpload_file(UploadFile upload_file) {
        this.upload_file = upload_file;
    }

    public Logistics getOrder_logistics() {
        return order_logistics;
    }

    public void setOrder_logistics(Logistics order_logistics) {
        this.order_logistics = order_logistics;
    }

    public String getPartstr() {
        return partstr;
    }

    public void setPartstr(String partstr) {
        this.partstr = partstr;
    }

    public boolean is_use_coupon() {
        return is_use_coupon;
    }

    public void setIs_use_coupon(boolean is_use_coupon) {
        this.is_use_coupon = is_use_coupon;
    }

    public String getOther_parts_info() {
        return other_parts_info;
    }

    public void setOther_parts_info(String other_parts_info) {
        this.other_parts_info = other_parts_info;
    }

    public String getOther_brand_info() {
        return other_brand_info;
    }

    public void setOther_brand_info(String other_brand_info) {
        this.other_brand_info = other_brand_info;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_connect_tel() {
        return seller_connect_tel;
    }

    public void setSeller_connect_tel(String seller_connect_tel) {
        this.seller_connect_tel = seller_connect_tel;
    }

    public String getFactory_year() {
        return factory_year;
    }

    public void setFactory_year(String factory_year) {
        this.factory_year = factory_year;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getFrame_number() {
        return frame_number;
    }

    public void setFrame_number(String frame_number) {
        this.frame_number = frame_number;
    }

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    public String getCar_parent_parts_name() {
        return car_parent_parts_name;
    }

    public void setCar_parent_parts_name(String car_parent_parts_name) {
        this.car_parent_parts_name = car_parent_parts_name;
    }

    public String getNew_old_degree() {
        return new_old_degree;
    }

    public void setNew_old_degree(String new_old_degree) {
        this.new_old_degree = new_old_degree;
    }

    public void setIs_authenticat(String is_authenticat) {
        this.is_authenticat = is_authenticat;
    }

    public String getIs_authenticat() {
        return is_authenticat;
    }


    public String getBuyer_mobile() {
        return buyer_mobile;
    }

    public void setBuyer_mobile(String buyer_mobile) {
        this.buyer_mobile = buyer_mobile;
    }

    public String getBack_message() {
        return back_message;
    }

    public void setBack_message(String back_message) {
        this.back_message = back_message;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers must check for null
     * before iterating.
     */
    public List<String> getImgdata() {
        return imgdata;
    }

    public void setImgdata(List<String> imgdata) {
        this.imgdata = imgdata;
    }

    public boolean isOut_time_apply_refund() {
        return out_time_apply_refund;
    }

    public void setOut_time_apply_refund(boolean out_time_apply_refund) {
        this.out_time_apply_refund = out_time_apply_refund;
    }

    public boolean isRefund_state_name() {
        return refund_state_name;
    }

    public void setRefund_state_name(boolean refund_state_name) {
        this.refund_state_name = refund_state_name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    /**
     * Returns the stored Address itself, so changes made to it are also seen through this Demand.
     */
    public Address getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(Address receive_address) {
        this.receive_address = receive_address;
    }

    public String getFact_pay_price() {
        return fact_pay_price;
    }

    public void setFact_pay_price(String fact_pay_price) {
        this.fact_pay_price = fact_pay_price;
    }

    public String getIs_commented() {
        return is_commented;
    }

    public void setIs_commented(String is_commented) {
        this.is_commented = is_commented;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getFact_price() {
        return fact_price;
    }

    public void setFact_price(String fact_price) {
        this.fact_price = fact_price;
    }

    public String getSubsidy_name() {
        return subsidy_name;
    }

    public void setSubsidy_name(String subsidy_name) {
        this.subsidy_name = subsidy_name;
    }

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public void setSubsidy_price(String subsidy_price) {
        this.subsidy_price = subsidy_price;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    /**
     * Returns the same list object that was set, or null; no empty list is substituted.
     */
    public List<String> getDemand_images() {
        return demand_images;
    }

    public void setDemand_images(List<String> demand_images) {
        this.demand_images = demand_images;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getDemand_quantity() {
        return demand_quantity;
    }

    public void setDemand_quantity(String demand_quantity) {
        this.demand_quantity = demand_quantity;
    }

    public String getMember_id() {

        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getOffer_count() {
        return offer_count;
    }

    public void setOffer_count(String offer_count) {
        this.offer_count = offer_count;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public String getSurplus_day() {
        return surplus_day;
    }

    public void setSurplus_day(String surplus_day) {
        this.surplus_day = surplus_day;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }


    public String getDemand_number() {
        return demand_number;
    }

    public void setDemand_number(String demand_number) {
        this.demand_number = demand_number;
    }

    public String getIs_closed() {
        return is_closed;
    }

    public void setIs_closed(String is_closed) {
        this.is_closed = is_closed;
    }

    /**
     * Reads only endtime; use getEnd_time for the other end time field.
     */
    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
    }

    public String getCar_sub_model_name() {
        return car_sub_model_name;
    }

    public void setCar_sub_model_name(String car_sub_model_name) {
        this.car_sub_model_name = car_sub_model_name;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    public boolean is_offering() {
        return is_offering;
    }

    public void setIs_offering(boolean is_offering) {
        this.is_offering = is_offering;
    }

    public String getIs_offering_str() {
        return is_offering_str;
    }

    public void setIs_offering_str(String is_offering_str) {
        this.is_offering_str = is_offering_str;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getDemand_title() {
        return demand_title;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public String getDemand_state() {
        return demand_state;
    }

    public void setDemand_state(String demand_state) {
        this.demand_state = demand_state;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public String getCar_model_name() {//车型
        return car_model_name;
    }

    public void setCar_model_name(String car_model_name) {//车型
        this.car_model_name = car_model_name;
    }

    public String getCar_sub_model_id() {//子车型id
        return car_sub_model_id;
    }

    public void setCar_sub_model_id(String car_sub_model_id) {//子车型id
        this.car_sub_model_id = car_sub_model_id;
    }

    public String getDemand_description() {//求购描述
        return demand_description;
    }

    public void setDemand_description(String demand_description) {//求购描述
        this.demand_description = demand_description;
    }


    public String getDemand_state_name() {
        return demand_state_name;
    }

    public void setDemand_state_name(String demand_state_name) {
        this.demand_state_name = demand_state_name;
    }

    public String getDemand_addtime() {
        return demand_addtime;
    }

    public void setDemand_addtime(String demand_addtime) {
        this.demand_addtime = demand_addtime;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getArea_province() {
        return area_province;
    }

    public void setArea_province(String area_province) {
        this.area_province = area_province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Reads end_time only, so it returns null even when endtime holds a value.
     */
    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

}
