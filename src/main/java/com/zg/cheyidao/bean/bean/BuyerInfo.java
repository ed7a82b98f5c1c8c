/*
 * Buyer-center data: the account's mobile, avatar and name, order counts for demands, vehicles and
 * refunds, an authentication flag, and the nested VIP record. The counts and the flag are kept as
 * text, so callers must parse them before doing arithmetic or boolean checks.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 买家中心信息
 */
public class BuyerInfo implements Serializable {
    private String member_mobile;
    private String member_avatar;
    private String member_name;
    private String demand_order_count;
    private String vehicle_order_count;
    private String refund_order_count;
    private String is_authenticat;
    /**
     * Nested VIP details for the user center, stored as its own UsercenterVip object.
     */
    private UsercenterVip vip;

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getDemand_order_count() {
        return demand_order_count;
    }

    public String getVehicle_order_count() {
        return vehicle_order_count;
    }

    public String getRefund_order_count() {
        return refund_order_count;
    }

    public String getIs_authenticat() {
        return is_authenticat;
    }

    public UsercenterVip getVip() {
        return vip;
    }
}
