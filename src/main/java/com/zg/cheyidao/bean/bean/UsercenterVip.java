/*
 * Holds a member's VIP expiry time and enabled state as two raw Strings, with no parsing or checks
 * in the accessors.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class UsercenterVip implements Serializable {
    /*
    "vip_end_date":"1454803200",//VIP到期时间,时间戳形式
    "vipstate":"0"//VIP会员是否可用:0:后台禁用 1启用
     */
    String vip_end_date;
    /**
     * Independent of vip_end_date: a future end date does not mean this state enables the
     * membership.
     */
    String vipstate;

    public String getVip_end_date() {
        return vip_end_date;
    }

    public String getVipstate() {
        return vipstate;
    }

    public void setVip_end_date(String vip_end_date) {
        this.vip_end_date = vip_end_date;
    }

    public void setVipstate(String vipstate) {
        this.vipstate = vipstate;
    }
}
