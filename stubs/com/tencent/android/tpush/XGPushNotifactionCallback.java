// Stand-in for the Tencent XG push SDK (no registry serves it): lets the app show a received push itself.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {

    void handleNotify(XGNotifaction notifaction);
}
