/*
 * Forwards each click to OpenVipActivity.onPayTypeSelected, passing the clicked view along
 * unchanged; the Weixin listener makes the same call.
 */
package com.zg.cheyidao.activity.value;

import android.view.View;

class AlipayRadioClickListener implements View.OnClickListener {

    private final OpenVipActivity activity;

    AlipayRadioClickListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPayTypeSelected(view);
    }
}
