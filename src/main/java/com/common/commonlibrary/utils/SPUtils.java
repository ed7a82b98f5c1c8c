/*
 * Static wrappers over SharedPreferences that store values in private mode. put chooses the typed
 * setter from the value's runtime class and saves with apply. get reads through getAll, so it
 * returns whatever type was stored, with one string conversion. clear empties a named file.
 */
package com.common.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写；不指定文件名时存入 FILE_NAME。
 * get 返回存过的值，没有存过时返回默认值。
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    public static void put(Context context, String key, Object value) {
        put(context, FILE_NAME, key, value);
    }

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // Boolean, Integer, Long and Float keep their types; anything else, Double included, is
        // saved as its toString text, so 2.5d is stored as "2.5".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Passing null to putString removes the key, so putting null deletes the stored value.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, FILE_NAME, key, defaultObject);
    }

    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        // The stored type decides the result, not the default's type: an int 5 read with default
        // 0L comes back as Integer 5.
        Object value = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getAll().get(key);
        if (value == null) {
            // The default is used only when the key is absent.
            return defaultObject;
        }
        // 以字符串默认值读取数字等其他类型时，返回其文字形式
        if (defaultObject instanceof String) {
            return value.toString();
        }
        return value;
    }

    public static void clear(Context context, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
