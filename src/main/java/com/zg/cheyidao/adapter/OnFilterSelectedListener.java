/*
 * Called by OrderFilterAdapter after it has updated every filter's selected flag.
 */
package com.zg.cheyidao.adapter;

/**
 * 订单状态筛选：选中一项时收到它的状态 id
 */
public interface OnFilterSelectedListener {
    void onFilterSelected(String id);
}
