/*
 * Opens account management through UserCenterFragment.openAccountControl when the bound view is
 * clicked.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 个人中心：账号与管理
 */
class AccountClickListener implements View.OnClickListener {

    private final UserCenterFragment fragment;

    AccountClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAccountControl();
    }
}
