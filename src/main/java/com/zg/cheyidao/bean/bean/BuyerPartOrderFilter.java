/*
 * Lists the goods-order status filters, each with a label, a numeric status code kept as a string,
 * and a selected flag. As with any enum, each constant is a single shared instance, so the
 * selected flags act as app-wide state. cleanSelected clears them all, and resetSelected restores
 * the default, where only ALL is selected.
 */
package com.zg.cheyidao.bean.bean;

import java.util.ArrayList;
import java.util.List;

public enum BuyerPartOrderFilter {
    /**
     * ALL carries the id "100", and resetSelected matches on that exact string.
     */
    ALL("全部", "100", true),
    ENSURE_PRICE("待确认价格", "50", false),
    WAIT_PAY("待付款", "10", false),
    WAIT_SEND("待发货", "20", false),
    ALREADY_GET("待确认收货", "30", false),
    TRADE_COMMENT("待评价", "90", false),
    TRADE_SUCCESS("交易成功", "40", false),
    TRADE_CANCEL("交易取消", "0", false);

    private String name;
    private String id;
    private boolean selected;

    BuyerPartOrderFilter(String name, String id, boolean selected) {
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
     * Items come in declaration order, not numeric id order; for example, ENSURE_PRICE ("50")
     * comes before WAIT_PAY ("10"). The list is new, but its elements are the shared constants.
     */
    public static List<BuyerPartOrderFilter> getNeedFilter() {
        List<BuyerPartOrderFilter> needs = new ArrayList<>();
        for (BuyerPartOrderFilter need : BuyerPartOrderFilter.values()) {
            needs.add(need);
        }
        return needs;
    }

    public static void cleanSelected() {
        for (BuyerPartOrderFilter filter : BuyerPartOrderFilter.values()) {
            filter.setSelected(false);
        }
    }

    public static void resetSelected() {
        for (BuyerPartOrderFilter filter : BuyerPartOrderFilter.values()) {
            // Only ALL's id equals "100", so after this loop ALL alone is selected.
            filter.setSelected(filter.getId().equals("100"));
        }
    }
}
