/*
 * Click listener for the status title; the tap only asks the fragment to show the status dropdown.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

/**
 * 求购大厅：状态筛选
 */
class StatusClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;

    StatusClickListener(BuyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showStatusDropdown();
    }
}
