/*
 * Opens the refund list through UserCenterFragment.openRefundList when the bound view is clicked.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 个人中心：退款
 */
class RefundClickListener implements View.OnClickListener {

    private final UserCenterFragment fragment;

    RefundClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openRefundList();
    }
}
