// Stand-in for the Umeng analytics SDK (no registry serves it): analytics are a service outside
// this program, so the page and process events the app reports go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}
