/*
 * Opens the buy orders through UserCenterFragment.openBuyOrders when the bound view is clicked.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 个人中心：买车需求
 */
class BuyClickListener implements View.OnClickListener {

    private final UserCenterFragment fragment;

    BuyClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openBuyOrders();
    }
}
