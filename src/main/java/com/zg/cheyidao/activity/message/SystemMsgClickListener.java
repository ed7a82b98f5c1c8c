/*
 * Click listener that opens the system message list by calling openSystemMsgs on
 * ZhimaMsgCenterActivity, whichever view was clicked.
 */
package com.zg.cheyidao.activity.message;

import android.view.View;

class SystemMsgClickListener implements View.OnClickListener {

    private final ZhimaMsgCenterActivity activity;

    SystemMsgClickListener(ZhimaMsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSystemMsgs();
    }
}
