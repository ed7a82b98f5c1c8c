/*
 * Click listener for the update button on the first update step.
 */
package com.zg.cheyidao.activity.authentication;

import android.view.View;

class UpdateStep1UpdateClickListener implements View.OnClickListener {

    private final ZhimaUpdateStep1Activity activity;

    UpdateStep1UpdateClickListener(ZhimaUpdateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before submit starts, and UpdateLogoUploadCallback, for example,
        // closes it if the upload fails.
        activity.loadingDialog.show();
        activity.submit();
    }
}
