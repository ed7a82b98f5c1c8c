package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * Serializable holder for one store review: the reviewer's id, nickname and avatar, the review id,
 * content and add time, the store's reply, and five separate credit scores. Every value is a
 * String passed through plain accessors. Scores and times stay as text and need parsing before any
 * arithmetic or sorting. The field names, including the spelling envoriment_credit, are kept as
 * they are, so mapping by name must use the same keys.
 */
public class CommentDetail implements Serializable{
    /**
     * The five credit fields are independent strings; no total or average is computed here.
     */
    String envoriment_credit;
    String from_member_avatar;
    String from_member_id;
    String from_member_nickname;
    String master_credit;
    String profession_credit;
    /**
     * The add time is text and is not converted to a date.
     */
    String review_addtime;
    String review_content;
    String review_id;
    String service_credit;
    String speed_credit;
    /**
     * The store reply sits on the same record as the review; null means no value was set.
     */
    String store_reply;

    public String getEnvoriment_credit() {
        return envoriment_credit;
    }

    public String getFrom_member_avatar() {
        return from_member_avatar;
    }

    public String getFrom_member_id() {
        return from_member_id;
    }

    public String getFrom_member_nickname() {
        return from_member_nickname;
    }

    public String getMaster_credit() {
        return master_credit;
    }

    public String getProfession_credit() {
        return profession_credit;
    }

    public String getReview_addtime() {
        return review_addtime;
    }

    public String getReview_content() {
        return review_content;
    }

    public String getReview_id() {
        return review_id;
    }

    public String getService_credit() {
        return service_credit;
    }

    public String getSpeed_credit() {
        return speed_credit;
    }

    public String getStore_reply() {
        return store_reply;
    }

    public void setEnvoriment_credit(String envoriment_credit) {
        this.envoriment_credit = envoriment_credit;
    }

    public void setFrom_member_avatar(String from_member_avatar) {
        this.from_member_avatar = from_member_avatar;
    }

    public void setFrom_member_id(String from_member_id) {
        this.from_member_id = from_member_id;
    }

    public void setFrom_member_nickname(String from_member_nickname) {
        this.from_member_nickname = from_member_nickname;
    }

    public void setMaster_credit(String master_credit) {
        this.master_credit = master_credit;
    }

    public void setProfession_credit(String profession_credit) {
        this.profession_credit = profession_credit;
    }

    public void setReview_addtime(String review_addtime) {
        this.review_addtime = review_addtime;
    }

    public void setReview_content(String review_content) {
        this.review_content = review_content;
    }

    public void setReview_id(String review_id) {
        this.review_id = review_id;
    }

    public void setService_credit(String service_credit) {
        this.service_credit = service_credit;
    }

    public void setSpeed_credit(String speed_credit) {
        this.speed_credit = speed_credit;
    }

    public void setStore_reply(String store_reply) {
        this.store_reply = store_reply;
    }
}
