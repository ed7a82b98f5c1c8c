/*
 * Extends an offer with the seller's profile figures, the offer's text and images, contact data,
 * timing and an uploaded file. Many accessors here read and write fields declared in Offer
 * (seller_id, seller_name, offer_price, logistics_price, is_warranty, logistics_paymethod), so
 * those fields must stay visible to subclasses. Fields such as surplus_day, total_price and
 * member_id have only getters. Within the shown code they get values only through mechanisms that
 * write fields directly, such as deserialization.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 报价详情
 */
public class OfferDetails extends Offer implements Serializable {
    private String seller_avatar;//  卖家头像地址
    private String three_month_turnover;// 近三月交易量
    private String praise_rate;//  好评率
    private String comprehensive_score;// 综合评分
    private String offer_description;// 报价描述
    private String offer_images;// 报价图片
    private String seller_connect_tel;// 卖家联系方式
    /**
     * Read-only here. Kept as text, with no flag conversion in this class.
     */
    private String demand_is_selected;
    private String surplus_day;
    /**
     * Independent of NeedOrder.total_price. The two are never synced.
     */
    private String total_price;
    private String offer_addtime;
    /**
     * Distinct from the inherited seller_id. Both exist and may hold different values.
     */
    private String member_id;
    /**
     * Java serialization writes this field too. If UploadFile is not Serializable, serializing an
     * instance with a non-null upload_file throws NotSerializableException.
     */
    private UploadFile upload_file;

    public String getDemand_is_selected() {
        return demand_is_selected;
    }

    public String getSurplus_day() {
        return surplus_day;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getOffer_addtime() {
        return offer_addtime;
    }

    public String getMember_id() {
        return member_id;
    }

    public UploadFile getUpload_file() {
        return upload_file;
    }

    /**
     * Reads the field declared in Offer, not one declared here.
     */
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

    public String getSeller_avatar() {
        return seller_avatar;
    }

    public void setSeller_avatar(String seller_avatar) {
        this.seller_avatar = seller_avatar;
    }

    /**
     * offer_price is inherited and stays text. Any numeric use must parse it first.
     */
    public String getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public String getLogistics_price() {
        return logistics_price;
    }

    public void setLogistics_price(String logistics_price) {
        this.logistics_price = logistics_price;
    }

    /**
     * is_warranty is inherited from Offer and returned as raw text, with no boolean conversion.
     */
    public String getIs_warranty() {
        return is_warranty;
    }

    public void setIs_warranty(String is_warranty) {
        this.is_warranty = is_warranty;
    }

    public String getThree_month_turnover() {
        return three_month_turnover;
    }

    public void setThree_month_turnover(String three_month_turnover) {
        this.three_month_turnover = three_month_turnover;
    }

    public String getPraise_rate() {
        return praise_rate;
    }

    public void setPraise_rate(String praise_rate) {
        this.praise_rate = praise_rate;
    }

    public String getComprehensive_score() {
        return comprehensive_score;
    }

    public void setComprehensive_score(String comprehensive_score) {
        this.comprehensive_score = comprehensive_score;
    }

    public String getOffer_description() {
        return offer_description;
    }

    public void setOffer_description(String offer_description) {
        this.offer_description = offer_description;
    }

    public String getOffer_images() {
        return offer_images;
    }

    public void setOffer_images(String offer_images) {
        this.offer_images = offer_images;
    }

    public String getSeller_connect_tel() {
        return seller_connect_tel;
    }

    public void setSeller_connect_tel(String seller_connect_tel) {
        this.seller_connect_tel = seller_connect_tel;
    }

    /**
     * logistics_paymethod is inherited from Offer and returned as text, unparsed.
     */
    public String getLogistics_paymethod() {
        return logistics_paymethod;
    }

    public void setLogistics_paymethod(String logistics_paymethod) {
        this.logistics_paymethod = logistics_paymethod;
    }
}
