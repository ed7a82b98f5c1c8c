/*
 * Click listener for the submit button of the second create step. Submitting goes through
 * ZhimaCreateStep2Activity.validateServices, which checks the service choice first.
 */
package com.zg.cheyidao.activity.authentication;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    private final ZhimaCreateStep2Activity activity;

    SubmitClickListener(ZhimaCreateStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateServices();
    }
}
