/*
 * Forwards each click to OpenVipActivity.onPayClicked and ignores which view was clicked.
 */
package com.zg.cheyidao.activity.value;

import android.view.View;

class PayNextClickListener implements View.OnClickListener {

    private final OpenVipActivity activity;

    PayNextClickListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPayClicked();
    }
}
