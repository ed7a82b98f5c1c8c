/*
 * Holds one store evaluation entry as plain string fields: scores, the reviewer's name and avatar,
 * the order id, the text and the time. Each field has a getter and a setter, and none is computed
 * from another.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class StoreEvalList implements Serializable {
    /**
     * avg_score is stored as given. This class does not derive it from the three credit fields
     * below.
     */
    String avg_score;
    String member_avatar;
    String praise_title;
    /**
     * The add time is kept as raw text, with no parsing or formatting here.
     */
    String seval_addtime;
    String seval_content;
    /**
     * The three credit values are independent strings. Callers that need them as numbers must
     * parse them and handle values that do not parse.
     */
    String seval_deliverycredit;
    String seval_desccredit;
    /**
     * seval_id identifies the entry itself, while seval_orderid and seval_memberid point to an
     * order and a member.
     */
    String seval_id;
    String seval_memberid;
    /**
     * The display name and avatar are stored as received, and both stay null until they are set.
     */
    String seval_membername;
    String seval_orderid;
    String seval_servicecredit;

    /**
     * Returns the stored text unchanged, for example "4.5" stays "4.5".
     */
    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getPraise_title() {
        return praise_title;
    }

    public void setPraise_title(String praise_title) {
        this.praise_title = praise_title;
    }

    public String getSeval_addtime() {
        return seval_addtime;
    }

    public void setSeval_addtime(String seval_addtime) {
        this.seval_addtime = seval_addtime;
    }

    /**
     * Returns the evaluation text exactly as stored, and null when none was set.
     */
    public String getSeval_content() {
        return seval_content;
    }

    public void setSeval_content(String seval_content) {
        this.seval_content = seval_content;
    }

    public String getSeval_deliverycredit() {
        return seval_deliverycredit;
    }

    public void setSeval_deliverycredit(String seval_deliverycredit) {
        this.seval_deliverycredit = seval_deliverycredit;
    }

    public String getSeval_desccredit() {
        return seval_desccredit;
    }

    public void setSeval_desccredit(String seval_desccredit) {
        this.seval_desccredit = seval_desccredit;
    }

    public String getSeval_id() {
        return seval_id;
    }

    public void setSeval_id(String seval_id) {
        this.seval_id = seval_id;
    }

    public String getSeval_memberid() {
        return seval_memberid;
    }

    public void setSeval_memberid(String seval_memberid) {
        this.seval_memberid = seval_memberid;
    }

    public String getSeval_membername() {
        return seval_membername;
    }

    public void setSeval_membername(String seval_membername) {
        this.seval_membername = seval_membername;
    }

    public String getSeval_orderid() {
        return seval_orderid;
    }

    public void setSeval_orderid(String seval_orderid) {
        this.seval_orderid = seval_orderid;
    }

    public String getSeval_servicecredit() {
        return seval_servicecredit;
    }
    public void setSeval_servicecredit(String seval_servicecredit) {
        this.seval_servicecredit = seval_servicecredit;
    }
}
