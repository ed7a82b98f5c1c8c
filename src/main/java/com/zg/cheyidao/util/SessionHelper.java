/*
 * Stores and reads string values under fixed keys in the SPUtils file named by FILE, using the
 * application context from BaseApp.
 */
package com.zg.cheyidao.util;

import android.content.Context;

import com.common.commonlibrary.utils.SPUtils;
import com.zg.cheyidao.app.BaseApp;

/**
 * 芝麻（修理厂）一侧的身份：进入芝麻中心时由服务器返回的会员 id、昵称和店铺 id，
 * 与 UserSession 的登录用户分开保存（文件 "zhima_session"）。
 */
public class SessionHelper {

    private static final String FILE = "zhima_session";

    /**
     * Uses the application context, so callers pass none and no activity is held.
     */
    private static Context context() {
        return BaseApp.getAppContext();
    }

    private static String get(String key) {
        // An unset key reads as the empty string default.
        return (String) SPUtils.get(context(), FILE, key, "");
    }

    public static String getMemberId() {
        return get("member_id");
    }

    public static void setMemberId(String memberId) {
        SPUtils.put(context(), FILE, "member_id", memberId);
    }

    public static void setMemberNickname(String nickname) {
        SPUtils.put(context(), FILE, "member_nickname", nickname);
    }

    public static String getStoreId() {
        return get("store_id");
    }

    public static void setStoreId(String storeId) {
        SPUtils.put(context(), FILE, "store_id", storeId);
    }
}
