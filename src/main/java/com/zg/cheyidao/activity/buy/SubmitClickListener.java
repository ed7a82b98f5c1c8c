/*
 * Passes the submit button's click to EditOfferActivity.submit, whichever view fired it.
 */
package com.zg.cheyidao.activity.buy;

import android.view.View;

/**
 * 检查并提交报价
 */
class SubmitClickListener implements View.OnClickListener {

    private final EditOfferActivity activity;

    SubmitClickListener(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
