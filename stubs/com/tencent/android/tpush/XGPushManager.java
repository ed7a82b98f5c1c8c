// Stand-in for the Tencent XG push SDK (no registry serves it). There is no push server here: it
// records the account the device is registered under ("*" for none) and hands a message that a
// caller delivers to the app's notification callback.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    private static String account;
    private static XGPushNotifactionCallback notifactionCallback;

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        XGPushManager.account = account;
        callback.onSuccess(account, 0);
    }

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    public static String getAccount() {
        return account;
    }

    /** What the SDK does when a message arrives: the app's callback shows it, else the SDK does. */
    public static void deliver(XGNotifaction notifaction) {
        if (notifactionCallback != null) {
            notifactionCallback.handleNotify(notifaction);
        } else {
            notifaction.doNotify();
        }
    }
}
