/*
 * Holds a seller's store profile: text properties plus three lists, partsclass of
 * SellerDetailsPart, brandclass of SellerDetailsBrand and pic of String. Each list getter returns
 * the very list that was set, not a copy, so adding to or clearing it changes this object's state.
 * A list that was never set is null rather than empty.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if each stored list object is itself
 * serializable, because the declared type List does not guarantee that. The element types used
 * here are Serializable.
 */
public class SellerDetails implements Serializable {
    private List<SellerDetailsPart> partsclass;
    private List<SellerDetailsBrand> brandclass;
    private String member_id;
    private List<String> pic;
    /**
     * good_score and store_read_num are text. Comparing them as strings puts "10" before "9", so
     * ranking stores needs parsing first.
     */
    private String good_score;
    private String store_read_num;
    private String sc_name;
    private String company_name;
    private String description;
    private String store_label;
    private String area_info;

    public List<SellerDetailsPart> getPartsclass() {
        return partsclass;
    }

    public List<SellerDetailsBrand> getBrandclass() {
        return brandclass;
    }

    public String getMember_id() {
        return member_id;
    }

    public List<String> getPic() {
        return pic;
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

    public String getDescription() {
        return description;
    }

    public String getStore_label() {
        return store_label;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setPartsclass(List<SellerDetailsPart> partsclass) {
        this.partsclass = partsclass;
    }

    public void setBrandclass(List<SellerDetailsBrand> brandclass) {
        this.brandclass = brandclass;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStore_label(String store_label) {
        this.store_label = store_label;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }
}
