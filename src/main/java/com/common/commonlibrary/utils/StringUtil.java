/*
 * Static string checks (blank text, phone number, personal name, http or https prefix) and a
 * builder for a timestamped image file path in the app's pictures folder.
 */
package com.common.commonlibrary.utils;

import android.content.Context;
import android.os.Environment;

import com.common.commonlibrary.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    private StringUtil() {
    }

    /**
     * null、空串或只有空白都算空
     */
    public static boolean isEmpty(String str) {
        // trim removes all characters up to the space character, so "  \t" counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 11 位手机号
     */
    public static boolean isPhone(String phone) {
        // A 1, then a digit from 3 to 9, then nine more digits: "13812345678" passes and
        // "12812345678" fails.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 姓名：2 到 20 个汉字或字母，中间可有空格或间隔号
     */
    public static boolean isValidName(String name) {
        // Matched after trim. The first and last characters must be CJK ideographs or Latin
        // letters, with 0 to 18 of those, spaces or · between them, for 2 to 20 characters in all;
        // "李 明" passes and "李" fails.
        return name != null && name.trim().matches("^[\\u4e00-\\u9fa5A-Za-z][\\u4e00-\\u9fa5A-Za-z ·]{0,18}[\\u4e00-\\u9fa5A-Za-z]$");
    }

    public static boolean startWithHttp(String uri) {
        return uri != null && (uri.startsWith("http://") || uri.startsWith("https://"));
    }

    /**
     * 在应用的图片目录下新建一个按时间命名的文件（只返回路径，不写内容），如 IMG_20240101_120000_000.jpg
     */
    public static File createFile(String suffix) {
        Context context = App.getAppContext();
        // Null when external storage is unavailable; the internal files folder is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Milliseconds in the name keep two calls within the same second apart.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        return new File(dir, "IMG_" + time + "." + suffix);
    }
}
