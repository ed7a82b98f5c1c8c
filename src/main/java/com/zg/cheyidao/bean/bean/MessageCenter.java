/*
 * Holds message counts per category as strings and sums the unread total. getUnreadCount adds
 * three of the four counts through count, so one bad value cannot stop the sum. The goods-order
 * count is stored and readable but left out of the total.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * Message counts for demand, goods and push orders and system messages, kept as strings.
 */
public class MessageCenter implements Serializable {

    private String demand_order_msg_count;
    private String goods_order_msg_count;
    private String push_order_msg_count;
    private String system_msg_count;

    public MessageCenter() {
    }

    /**
     * Sets the demand, goods and push counts. system_msg_count stays null here, and the class has
     * no setter for it.
     */
    public MessageCenter(String demand_order_msg_count, String goods_order_msg_count, String push_order_msg_count) {
        this.demand_order_msg_count = demand_order_msg_count;
        this.goods_order_msg_count = goods_order_msg_count;
        this.push_order_msg_count = push_order_msg_count;
    }

    public String getDemand_order_msg_count() {
        return demand_order_msg_count;
    }

    public void setDemand_order_msg_count(String demand_order_msg_count) {
        this.demand_order_msg_count = demand_order_msg_count;
    }

    public String getGoods_order_msg_count() {
        return goods_order_msg_count;
    }

    public void setGoods_order_msg_count(String goods_order_msg_count) {
        this.goods_order_msg_count = goods_order_msg_count;
    }

    public String getPush_order_msg_count() {
        return push_order_msg_count;
    }

    public void setPush_order_msg_count(String push_order_msg_count) {
        this.push_order_msg_count = push_order_msg_count;
    }

    public String getSystem_msg_count() {
        return system_msg_count;
    }

    /**
     * Unread push orders, demand orders and system messages together; a count that is not a number counts 0.
     */
    public int getUnreadCount() {
        // Example: push "2", demand "5" and system null give 2 + 5 + 0 = 7. goods_order_msg_count
        // is never read here.
        return count(push_order_msg_count) + count(demand_order_msg_count) + count(system_msg_count);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well, so a missing count also
     * gives 0. For example, "3", null and "x" sum to 3.
     */
    private static int count(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
