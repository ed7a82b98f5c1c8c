/*
 * Checks whether WeChat is installed by asking the PackageManager for its package.
 */
package com.zg.cheyidao.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 微信付款要求手机上装有微信
 */
public class WeChatUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeChatInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is
            // mapped to false.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
