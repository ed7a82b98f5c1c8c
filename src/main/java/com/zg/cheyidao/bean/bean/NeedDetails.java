/*
 * Wraps a demand's detail view: the Need record, the offers made on it and an offer count. The
 * count arrives as its own string and is never derived from the list size here, so the two may
 * disagree.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 需求详情
 */
public class NeedDetails implements Serializable {
    private Need demand_detail;
    private String demand_offer_count;// 报价数量
    /**
     * A separate field from Need.demand_state_name. Setting one does not update the other.
     */
    private String demand_state_name;// 需求状态名称
    /**
     * The getter hands back this exact list reference, so changes made by a caller show up in this
     * object.
     */
    private List<Offer> demand_offer_list; // 需求的报价列表

    public Need getDemand_detail() {
        return demand_detail;
    }

    public void setDemand_detail(Need demand_detail) {
        this.demand_detail = demand_detail;
    }

    public String getDemand_offer_count() {
        return demand_offer_count;
    }

    public void setDemand_offer_count(String demand_offer_count) {
        this.demand_offer_count = demand_offer_count;
    }

    public String getDemand_state_name() {
        return demand_state_name;
    }

    public void setDemand_state_name(String demand_state_name) {
        this.demand_state_name = demand_state_name;
    }

    public List<Offer> getDemand_offer_list() {
        return demand_offer_list;
    }

    public void setDemand_offer_list(List<Offer> demand_offer_list) {
        this.demand_offer_list = demand_offer_list;
    }
}
