/*
 * Lists the demand-order status filters, each with a display label, a status id kept as a string,
 * and a selected flag. Enum constants are singletons, so the flag is global state shared by every
 * caller. cleanSelected clears it everywhere, and resetSelected restores the default, where only
 * ALL is selected.
 */
package com.zg.cheyidao.bean.bean;

import java.util.ArrayList;
import java.util.List;

public enum BuyerNeedOrderFilter {
    /**
     * The empty id marks the no-filter entry, and resetSelected finds it by that empty string.
     */
    ALL("全部", "", true),
    STAY_AUDIT("待审核", "0", false),
    STAY_SELECT("待选标", "1", false),
    STAY_PAYMENT("待付款", "2", false),
    STAY_AFFIRM_RECEIVING("待确认收货", "3", false),
    STAY_EVALUATE("待评价", "4", false),
    DEAL_FINISH("交易完成", "5", false),
    DEAL_CANCEL("交易取消", "-1", false);

    private String name;
    private String id;
    private boolean selected;

    BuyerNeedOrderFilter(String name, String id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns a new list on each call, in declaration order with ALL first. Its items are the
     * shared constants, so changing the selection through the list changes it for everyone.
     */
    public static List<BuyerNeedOrderFilter> getNeedFilter() {
        List<BuyerNeedOrderFilter> needs = new ArrayList<>();
        for (BuyerNeedOrderFilter need : BuyerNeedOrderFilter.values()) {
            needs.add(need);
        }
        return needs;
    }

    public static void cleanSelected() {
        for (BuyerNeedOrderFilter filter : BuyerNeedOrderFilter.values()) {
            filter.setSelected(false);
        }
    }

    public static void resetSelected() {
        for (BuyerNeedOrderFilter filter : BuyerNeedOrderFilter.values()) {
            filter.setSelected(filter.getId().equals(""));
        }
    }
}
