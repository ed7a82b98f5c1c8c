/*
 * Bundles the detail view of a purchase request: the Demand itself, its list of Offer quotes and
 * its list of WholePart entries, plus a status id, a status name and a quote count held as
 * strings. Nothing links these fields. demand_offer_count is not computed from the size of
 * demand_offer_list, and the status fields here are separate from those inside the nested Demand.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：我的求购——求购信息详情——详情
 */
public class DemandDetailsInfo implements Serializable {
    private String state_id;//状态id
    private String demand_state_name;//状态名称
    private String demand_offer_count;//已报价数

    private Demand demand_detail;//求购详情信息
    /**
     * Both lists are stored and returned by reference and are null until set, so callers that
     * iterate them need a null check.
     */
    private List<Offer> demand_offer_list;//报价列表
    private List<WholePart> demand_allparts;//求购套餐信息

    public List<WholePart> getDemand_allparts() {
        return demand_allparts;
    }

    public void setDemand_allparts(List<WholePart> demand_allparts) {
        this.demand_allparts = demand_allparts;
    }

    public Demand getDemand_detail() {
        return demand_detail;
    }

    public void setDemand_detail(Demand demand_detail) {
        this.demand_detail = demand_detail;
    }

    public List<Offer> getDemand_offer_list() {
        return demand_offer_list;
    }

    public void setDemand_offer_list(List<Offer> demand_offer_list) {
        this.demand_offer_list = demand_offer_list;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getDemand_state_name() {
        return demand_state_name;
    }

    public void setDemand_state_name(String demand_state_name) {
        this.demand_state_name = demand_state_name;
    }

    public String getDemand_offer_count() {
        return demand_offer_count;
    }

    public void setDemand_offer_count(String demand_offer_count) {
        this.demand_offer_count = demand_offer_count;
    }
}
