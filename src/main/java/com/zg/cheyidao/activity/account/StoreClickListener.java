/*
 * Starts ZhimaAuthListActivity_ through its generated intent builder, using the user-center
 * activity as the launch context. The clicked view itself is never read.
 */
package com.zg.cheyidao.activity.account;

import android.view.View;

import com.zg.cheyidao.activity.authentication.ZhimaAuthListActivity_;

/**
 * 未认领店铺时的“去认证”：打开认领店铺页
 */
class StoreClickListener implements View.OnClickListener {

    private final ZhimaUserCenterActivity activity;

    StoreClickListener(ZhimaUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ZhimaAuthListActivity_.intentBuilder(activity).start();
    }
}
