/*
 * Reads and writes the login state and role through UserUtil and SPUtils with the application
 * context; setRole keeps the role key and the seller flag in step.
 */
package com.zg.cheyidao.util;

import android.content.Context;

import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.utils.UserUtil;
import com.zg.cheyidao.app.BaseApp;

/**
 * 当前登录的用户：用户 id 在 UserUtil 中，角色 1 买家、2 认证买家、3 卖家。
 * 卖家标志也写进 "is_seller"，旧页面直接读它。
 */
public class UserSession {

    public static final int ROLE_BUYER = 1;
    public static final int ROLE_AUTHENTICATED_BUYER = 2;
    public static final int ROLE_SELLER = 3;

    private static Context context() {
        return BaseApp.getAppContext();
    }

    public static boolean isLogin() {
        return UserUtil.isLogin(context());
    }

    public static String getUserId() {
        return UserUtil.getUserId(context());
    }

    public static int getRole() {
        // A user with no stored role reads as a buyer.
        return (Integer) SPUtils.get(context(), "member_type", ROLE_BUYER);
    }

    public static void setRole(int role) {
        SPUtils.put(context(), "member_type", role);
        // Written together so isSeller agrees with the role, e.g. setRole(3) stores true and
        // setRole(2) stores false.
        SPUtils.put(context(), "is_seller", role == ROLE_SELLER);
    }

    /**
     * 发布求购时点了“继续添加配件”，回到配件清单时新选的配件追加在后面
     */
    public static boolean addingMore;

    /**
     * Kept only in memory, so the flag resets when the process restarts.
     */
    public static void setAddingMore(boolean addingMore) {
        UserSession.addingMore = addingMore;
    }

    public static boolean isSeller() {
        return (Boolean) SPUtils.get(context(), "is_seller", false);
    }

    /** 认证买家：角色为认证买家，或买家中心写下的 "is_authentication" */
    public static boolean isAuthenticated() {
        // Either source is enough; is_authentication defaults to false when never written.
        return getRole() == ROLE_AUTHENTICATED_BUYER || (Boolean) SPUtils.get(context(), "is_authentication", false);
    }
}
