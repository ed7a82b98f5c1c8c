/*
 * Holds one store evaluation as twelve string fields: the time it was added, its text, three
 * credit ratings, its own id, the member who wrote it, the order it refers to, and the store it
 * rates. There is no logic; every field has a plain getter and setter, and every value stays
 * unparsed.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class EvalStore implements Serializable {
    /**
     * The add time is kept as the raw string; no format or time zone is fixed here.
     */
    String seval_addtime;
    String seval_content;
    /**
     * The delivery, description and service credit fields are all strings, so callers must parse
     * them before any arithmetic or comparison.
     */
    String seval_deliverycredit;
    String seval_desccredit;
    String seval_id;
    /**
     * Member id and member name are stored separately, and nothing here keeps them consistent.
     */
    String seval_memberid;
    String seval_membername;
    /**
     * Order id and order number are two independent fields; neither is derived from the other, so
     * code must read the one it needs.
     */
    String seval_orderid;
    String seval_orderno;
    String seval_servicecredit;
    /**
     * Store id and store name are likewise kept apart, with no check that they match.
     */
    String seval_storeid;
    String seval_storename;

    public String getSeval_addtime() {
        return seval_addtime;
    }

    public void setSeval_addtime(String seval_addtime) {
        this.seval_addtime = seval_addtime;
    }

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

    public String getSeval_orderno() {
        return seval_orderno;
    }

    public void setSeval_orderno(String seval_orderno) {
        this.seval_orderno = seval_orderno;
    }

    public String getSeval_servicecredit() {
        return seval_servicecredit;
    }

    public void setSeval_servicecredit(String seval_servicecredit) {
        this.seval_servicecredit = seval_servicecredit;
    }

    public String getSeval_storeid() {
        return seval_storeid;
    }

    public void setSeval_storeid(String seval_storeid) {
        this.seval_storeid = seval_storeid;
    }

    public String getSeval_storename() {
        return seval_storename;
    }

    public void setSeval_storename(String seval_storename) {
        this.seval_storename = seval_storename;
    }
}
