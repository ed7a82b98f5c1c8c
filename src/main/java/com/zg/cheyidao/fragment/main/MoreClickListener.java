/*
 * Opens the more page through UserCenterFragment.openMore when the bound view is clicked.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 个人中心：更多
 */
class MoreClickListener implements View.OnClickListener {

    private final UserCenterFragment fragment;

    MoreClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openMore();
    }
}
