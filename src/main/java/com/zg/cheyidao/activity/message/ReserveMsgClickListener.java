/*
 * Click listener that opens the reservation message list by calling openReserveMsgs on
 * ZhimaMsgCenterActivity, whichever view was clicked.
 */
package com.zg.cheyidao.activity.message;

import android.view.View;

class ReserveMsgClickListener implements View.OnClickListener {

    private final ZhimaMsgCenterActivity activity;

    ReserveMsgClickListener(ZhimaMsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openReserveMsgs();
    }
}
