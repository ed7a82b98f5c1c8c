/*
 * Opens the whole-vehicle orders through UserCenterFragment.openWholeHallOrders when the bound
 * view is clicked.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 个人中心：整车订单
 */
class WholeClickListener implements View.OnClickListener {

    private final UserCenterFragment fragment;

    WholeClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openWholeHallOrders();
    }
}
