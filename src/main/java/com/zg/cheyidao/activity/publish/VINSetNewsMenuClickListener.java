/*
 * Click handler on VINSetActivity's toolbar icon that starts the purchase list screen, using the
 * activity as the context.
 */
package com.zg.cheyidao.activity.publish;

import android.view.View;

/**
 * 车辆定型页右上角：打开求购清单
 */
class VINSetNewsMenuClickListener implements View.OnClickListener {

    private final VINSetActivity activity;

    VINSetNewsMenuClickListener(VINSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ToBuyListActivity_.intentBuilder(activity).start();
    }
}
