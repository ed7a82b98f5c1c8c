/*
 * Forwards each notification the XG push library hands over to XGPushUtil.doNotify, together with
 * the context stored at construction.
 */
package com.zg.cheyidao.app;

import android.content.Context;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.zg.cheyidao.utils.XGPushUtil;

/**
 * 主进程收到推送时显示通知
 */
class NotificationCallback implements XGPushNotifactionCallback {

    /**
     * Kept for the callback's whole life and passed to every doNotify call.
     */
    private final Context context;

    NotificationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void handleNotify(XGNotifaction notifaction) {
        XGPushUtil.doNotify(context, notifaction);
    }
}
