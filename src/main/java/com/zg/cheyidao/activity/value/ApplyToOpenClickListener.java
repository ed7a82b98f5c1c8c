/*
 * Forwards each click to OpenVipActivity.toggleApplyInfo and ignores which view was clicked.
 */
package com.zg.cheyidao.activity.value;

import android.view.View;

class ApplyToOpenClickListener implements View.OnClickListener {

    private final OpenVipActivity activity;

    ApplyToOpenClickListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleApplyInfo();
    }
}
