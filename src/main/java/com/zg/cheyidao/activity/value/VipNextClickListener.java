/*
 * Forwards each click to VIPActivity.onNextClicked and ignores which view was clicked.
 */
package com.zg.cheyidao.activity.value;

import android.view.View;

class VipNextClickListener implements View.OnClickListener {

    private final VIPActivity activity;

    VipNextClickListener(VIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNextClicked();
    }
}
