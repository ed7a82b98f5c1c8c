/*
 * Opens the coupon list through UserCenterFragment.openTickets when the bound view is clicked.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 个人中心：优惠券
 */
class CouponClickListener implements View.OnClickListener {

    private final UserCenterFragment fragment;

    CouponClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openTickets();
    }
}
