/*
 * Click listener for the sort title; the tap only asks the fragment to show its sort popup.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

/**
 * 求购大厅：排序
 */
class SortClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;

    SortClickListener(BuyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showSortPopup();
    }
}
