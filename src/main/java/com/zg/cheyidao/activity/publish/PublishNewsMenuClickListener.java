/*
 * Click handler on PublishActivity's toolbar icon that starts the purchase list screen, using the
 * activity as the context.
 */
package com.zg.cheyidao.activity.publish;

import android.view.View;

/**
 * 完善发布求购页右上角：打开求购清单
 */
class PublishNewsMenuClickListener implements View.OnClickListener {

    private final PublishActivity activity;

    PublishNewsMenuClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ToBuyListActivity_.intentBuilder(activity).start();
    }
}
