/*
 * Static accessors for fixed app settings: a constant push number, the installed version code read
 * from the package manager, and the service phone number taken from string resources through
 * BaseApp's context.
 */
package com.zg.cheyidao.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zg.cheyidao.R;

/**
 * 应用的固定配置
 */
public class AppConfig {

    /**
     * 推送号，"0" 表示没有推送号
     */
    public static String getPushNum() {
        return "0";
    }

    public static String getVersionCode(Context context) {
        try {
            // For example, a versionCode of 12 returns "12".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Returns "0" if the app's own package cannot be found, so callers always get text.
            return "0";
        }
    }

    public static String getServicePhone() {
        return BaseApp.getAppContext().getString(R.string.service_phone);
    }
}
