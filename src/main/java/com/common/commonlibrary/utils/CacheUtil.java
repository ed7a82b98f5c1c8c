/*
 * Keeps Serializable objects across app restarts as files in a CacheUtil folder under the app
 * cache directory, one file per key. get prepares the folder, put writes an object with Java
 * serialization and getAsObject reads it back. Both print and swallow exceptions instead of
 * throwing.
 */
package com.common.commonlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象缓存：每个 key 序列化成缓存目录 CacheUtil 下的一个文件，应用重启后仍可读到
 */
public class CacheUtil {

    private final File cacheDir;

    private CacheUtil(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 缓存目录建不出来时返回 null
     */
    public static CacheUtil get(Context context) {
        File dir = new File(context.getCacheDir(), "CacheUtil");
        // mkdirs runs only when the folder is missing; callers must null-check the result.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new CacheUtil(dir);
    }

    private File fileOf(String key) {
        // The file name is the key's decimal hashCode; for example, key "a" maps to file "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        // try-with-resources closes the stream even when writeObject throws.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存或读不出时返回 null
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Returns a plain Object; the caller casts it back to the type it stored.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
