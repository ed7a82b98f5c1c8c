/*
 * Carries four summary counters for the current user's demands, all as strings exactly as
 * received. Callers must parse them before doing arithmetic. Unlike most beans here it does not
 * implement Serializable.
 */
package com.zg.cheyidao.bean.bean;

/**
 * 需求数目
 */
public class NeedCount {
    private String demand_total_count; // 我的需求数量
    private String offering_count;  // 竞价中数量
    private String finished_count; // 已完成数量
    /**
     * Like the other counters, returned as stored: null or empty text is passed through unchanged.
     */
    private String new_msg_count;  // 新消息数量

    public String getDemand_total_count() {
        return demand_total_count;
    }

    public void setDemand_total_count(String demand_total_count) {
        this.demand_total_count = demand_total_count;
    }

    public String getOffering_count() {
        return offering_count;
    }

    public void setOffering_count(String offering_count) {
        this.offering_count = offering_count;
    }

    public String getFinished_count() {
        return finished_count;
    }

    public void setFinished_count(String finished_count) {
        this.finished_count = finished_count;
    }

    public String getNew_msg_count() {
        return new_msg_count;
    }

    public void setNew_msg_count(String new_msg_count) {
        this.new_msg_count = new_msg_count;
    }
}
