/*
 * Click listener that opens the region picker on the first update step through
 * ZhimaUpdateStep1Activity.openAreaPicker.
 */
package com.zg.cheyidao.activity.authentication;

import android.view.View;

class UpdateStep1AreaClickListener implements View.OnClickListener {

    private final ZhimaUpdateStep1Activity activity;

    UpdateStep1AreaClickListener(ZhimaUpdateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAreaPicker();
    }
}
