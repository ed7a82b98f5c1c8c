/*
 * Forwards every click on its view to ZhimaCreateStep1Activity.next, ignoring the view that was
 * clicked.
 */
package com.zg.cheyidao.activity.authentication;

import android.view.View;

class CreateStep1NextClickListener implements View.OnClickListener {

    private final ZhimaCreateStep1Activity activity;

    CreateStep1NextClickListener(ZhimaCreateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.next();
    }
}
