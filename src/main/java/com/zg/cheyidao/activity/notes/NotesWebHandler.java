/*
 * Main-looper Handler that applies background-read results to NotesWebActivity's views by message
 * code; any other code is ignored.
 */
package com.zg.cheyidao.activity.notes;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 后台读取的进度回到主线程：2 显示各项的值，3 日期，4 备注
 */
class NotesWebHandler extends Handler {

    private final NotesWebActivity activity;

    NotesWebHandler(NotesWebActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            activity.showDetailList();
        } else if (msg.what == 3) {
            // The activity's fields are read only when the message is handled, so they must be set
            // before it is sent.
            activity.timeView.setText(activity.logDate);
        } else if (msg.what == 4) {
            activity.detailEditText.setText(activity.detail);
        }
    }
}
