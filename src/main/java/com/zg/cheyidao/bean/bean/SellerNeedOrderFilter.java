/*
 * Lists the order states a seller can filter demand orders by, each with a label, an id string and
 * a selection flag. The flag and the setters change the enum constants themselves, so selection
 * state is shared by every user of this enum for the life of the process. cleanSelected clears all
 * flags, and resetSelected marks only ALL, whose id is "0".
 */
package com.zg.cheyidao.bean.bean;

import java.util.ArrayList;
import java.util.List;

public enum SellerNeedOrderFilter {
    /**
     * Only ALL starts selected. The ids run from "0" to "8" in declaration order.
     */
    ALL("全部","0",true),
    HAD_OFFER("已报价","1",false),
    HAD_WIN_BIDDING("已中标","2",false),
    NO_PAY("未付款","3",false),
    NO_DELIVER("未发货","4",false),
    NO_RECEIVING("未收货","5",false),
    NO_EVALUATE("未评价","6",false),
    DEAL_FINISH("交易完成","7",false),
    DEAL_CANCEL("交易取消","8",false),
    ;
    private String name;
    private String id;
    private boolean isSelected;

    SellerNeedOrderFilter(String name,String id,boolean isSelected) {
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
     * Builds a new ArrayList of all nine constants in declaration order. The list is new, but its
     * elements are the shared constants, so toggling selection on an item changes it everywhere.
     */
    public  static List<SellerNeedOrderFilter> getNeedFilter(){
        List<SellerNeedOrderFilter> needOrderFilters = new ArrayList<>();
        for (SellerNeedOrderFilter needOrderFilter:SellerNeedOrderFilter.values()){
            needOrderFilters.add(needOrderFilter);
        }
        return needOrderFilters;
    }
    public static void cleanSelected(){
        for (SellerNeedOrderFilter needOrderFilter:SellerNeedOrderFilter.values()){
            needOrderFilter.setSelected(false);
        }
    }
    /**
     * Selects the constant whose id equals "0". Because it calls getId().equals, every id must be
     * non-null when this runs.
     */
    public static void  resetSelected(){
        for (SellerNeedOrderFilter needOrderFilter:SellerNeedOrderFilter.values()) {
            needOrderFilter.setSelected(needOrderFilter.getId().equals("0"));
        }
    }
}
