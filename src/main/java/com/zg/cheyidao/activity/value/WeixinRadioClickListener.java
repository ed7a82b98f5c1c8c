/*
 * Passes the clicked view itself on to OpenVipActivity.onPayTypeSelected, so that method receives
 * the view that was tapped.
 */
package com.zg.cheyidao.activity.value;

import android.view.View;

class WeixinRadioClickListener implements View.OnClickListener {

    private final OpenVipActivity activity;

    WeixinRadioClickListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPayTypeSelected(view);
    }
}
