/*
 * Forwards a click on the membership entry to UserCenterFragment.onVipClick.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 个人中心：会员
 */
class VipClickListener implements View.OnClickListener {

    private final UserCenterFragment fragment;

    VipClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onVipClick();
    }
}
