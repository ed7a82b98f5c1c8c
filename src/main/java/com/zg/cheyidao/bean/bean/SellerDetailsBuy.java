/*
 * Holds a seller's store header together with a list of demand entries, a List of
 * SellerDetailsBuyDetails, plus store text properties like those in SellerDetails. The list getter
 * returns the stored list itself, and it is null until setList is called.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance requires the stored list object to be serializable as well. Its element
 * type is.
 */
public class SellerDetailsBuy implements Serializable {
    private List<SellerDetailsBuyDetails> list;
    private String area_info;
    /**
     * total_count is stored text and is not computed from list, so it and list.size() can differ,
     * for example "25" beside a list of 10 entries. This class does nothing to reconcile the two.
     */
    private String total_count;
    private String member_id;
    private String good_score;
    private String store_read_num;
    private String sc_name;
    private String company_name;
    private String store_label;

    public List<SellerDetailsBuyDetails> getList() {
        return list;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getGood_score() {
        return good_score;
    }

    public String getStore_read_num() {
        return store_read_num;
    }

    public String getSc_name() {
        return sc_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getStore_label() {
        return store_label;
    }

    public void setList(List<SellerDetailsBuyDetails> list) {
        this.list = list;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setGood_score(String good_score) {
        this.good_score = good_score;
    }

    public void setStore_read_num(String store_read_num) {
        this.store_read_num = store_read_num;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setStore_label(String store_label) {
        this.store_label = store_label;
    }
}
