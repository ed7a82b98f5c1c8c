/*
 * Forwards every click on its view to cancelOrDelete of the ActiveDetailActivity given at
 * construction; the clicked view itself is ignored.
 */
package com.zg.cheyidao.activity.active;

import android.view.View;

class CancelActivityClickListener implements View.OnClickListener {

    private final ActiveDetailActivity activity;

    CancelActivityClickListener(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelOrDelete();
    }
}
