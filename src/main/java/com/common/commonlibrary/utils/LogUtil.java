/*
 * Passes messages to android.util.Log only while App.isDebug is true, and setDebug changes that
 * flag for the whole app. Each level method drops its message otherwise.
 */
package com.common.commonlibrary.utils;

import android.util.Log;

import com.common.commonlibrary.App;

public class LogUtil {

    private LogUtil() {
    }

    public static void setDebug(boolean debug) {
        App.isDebug = debug;
    }

    /**
     * String.valueOf turns a null msg into "null" instead of failing. The message is logged at
     * info level.
     */
    public static void log(String tag, Object msg) {
        i(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (App.isDebug) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (App.isDebug) {
            Log.d(tag, msg);
        }
    }


    public static void i(String tag, String msg) {
        if (App.isDebug) {
            Log.i(tag, msg);
        }
    }


    public static void w(String tag, String msg) {
        if (App.isDebug) {
            Log.w(tag, msg);
        }
    }


    public static void e(String tag, String msg) {
        if (App.isDebug) {
            Log.e(tag, msg);
        }
    }
}
