/*
 * Forwards each click to OpenVipActivity.openApplyEditor and ignores which view was clicked.
 */
package com.zg.cheyidao.activity.value;

import android.view.View;

class ApplyEditClickListener implements View.OnClickListener {

    private final OpenVipActivity activity;

    ApplyEditClickListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openApplyEditor();
    }
}
