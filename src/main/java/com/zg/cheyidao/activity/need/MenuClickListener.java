/*
 * Opens ToBuyListActivity_ when the menu view is clicked, using the activity only as the launch
 * context.
 */
package com.zg.cheyidao.activity.need;

import android.view.View;

import com.zg.cheyidao.activity.publish.ToBuyListActivity_;

/**
 * 发布成功页右上角：打开求购清单
 */
class MenuClickListener implements View.OnClickListener {

    private final UpLoadActivity activity;

    MenuClickListener(UpLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ToBuyListActivity_.intentBuilder(activity).start();
    }
}
