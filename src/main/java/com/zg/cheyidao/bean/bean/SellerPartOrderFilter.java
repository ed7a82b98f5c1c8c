/*
 * Lists the order states a seller can filter part orders by, each with a label, an id string and a
 * mutable selection flag stored on the shared enum constant. The ids do not follow declaration
 * order, and resetSelected picks ALL by its id "100".
 */
package com.zg.cheyidao.bean.bean;

import java.util.ArrayList;
import java.util.List;

public enum  SellerPartOrderFilter {
    /**
     * ALL uses "100", while TRADE_CANCEL uses "0". So resetting looks for "100", and the constant
     * with id "0" ends up unselected.
     */
    ALL("全部","100",true),
    ENSURE_PRICE("待确认价格","50",false),
    WAIT_PAY("未付款","10",false),
    WAIT_SEND("待发货","20",false),
    ALREADY_GET("未收货","30",false),
    TRADE_EVAL("待评价","90",false),
    TRADE_SUCCESS("交易成功","40",false),
    TRADE_CANCEL("交易取消","0",false),

    ;
    private String name;
    private String id;
    private boolean isSelected;

    SellerPartOrderFilter(String name,String id,boolean isSelected) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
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
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    /**
     * Returns a new list of all eight constants in declaration order. The elements are the shared
     * enum constants, not copies.
     */
    public  static List<SellerPartOrderFilter> getNeedFilter(){
        List<SellerPartOrderFilter> needOrderFilters = new ArrayList<>();
        for (SellerPartOrderFilter needOrderFilter:SellerPartOrderFilter.values()){
            needOrderFilters.add(needOrderFilter);
        }
        return needOrderFilters;
    }
    /**
     * Clears every flag, which leaves no filter selected until one is set again.
     */
    public static void cleanSelected(){
        for (SellerPartOrderFilter needOrderFilter:SellerPartOrderFilter.values()){
            needOrderFilter.setSelected(false);
        }
    }
    /**
     * Afterwards only ALL is selected, as long as no setId call has changed its id. A null id on
     * any constant would make the equals call throw.
     */
    public static void  resetSelected(){
        for (SellerPartOrderFilter needOrderFilter:SellerPartOrderFilter.values()) {
            needOrderFilter.setSelected(needOrderFilter.getId().equals("100"));
        }
    }
}
