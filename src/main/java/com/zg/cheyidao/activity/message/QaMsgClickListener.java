/*
 * Click listener that opens the Q&A message list by calling openQaMsgs on ZhimaMsgCenterActivity,
 * whichever view was clicked.
 */
package com.zg.cheyidao.activity.message;

import android.view.View;

class QaMsgClickListener implements View.OnClickListener {

    private final ZhimaMsgCenterActivity activity;

    QaMsgClickListener(ZhimaMsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openQaMsgs();
    }
}
