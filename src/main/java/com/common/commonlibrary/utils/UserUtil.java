/*
 * Keeps the signed-in user's id and phone number in the user_info preferences file through
 * SPUtils. A user counts as logged in exactly when the stored id is non-empty. exitLogin clears
 * the whole file, removing both the id and the phone.
 */
package com.common.commonlibrary.utils;

import android.content.Context;

public class UserUtil {

  /**
   * Key for the stored id. HttpClient sends the id under a different parameter name.
   */
  public static final String USER_ID_KEY = "user_id";

  public static final String SP_USER_INFO_NAME = "user_info";

  public static final String USER_PHONE_KEY = "user_phone";

  public static String getUserId(Context context) {
    String userId = (String) SPUtils.get(context, SP_USER_INFO_NAME, USER_ID_KEY, "");
    return userId;
  }

  public static void saveUserId(Context context, String id) {
    SPUtils.put(context, SP_USER_INFO_NAME, USER_ID_KEY, id);
  }

  public static void saveUserPhone(Context context, String phoneNum) {
    SPUtils.put(context, SP_USER_INFO_NAME, USER_PHONE_KEY, phoneNum);
  }

  public static String getUserPhone(Context context) {
    return (String) SPUtils.get(context, SP_USER_INFO_NAME, USER_PHONE_KEY, "");
  }

  /**
   * The id defaults to an empty string when none is stored, so a missing id reads as logged out.
   */
  public static boolean isLogin(Context context) {
    return !StringUtil.isEmpty(getUserId(context));
  }

  public static void exitLogin(Context context) {
    SPUtils.clear(context, SP_USER_INFO_NAME);
  }
}
