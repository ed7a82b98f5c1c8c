/*
 * Builds paths under the external storage root for the app's camera, download and voice folders.
 * getFilePath does not create its folder, so createFolder must succeed before a file is written
 * there.
 */
package com.zg.cheyidao.utils;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    public static final String FOLDER_PATH = "/CheYouDao/Camera";

    /**
     * SD卡根目录
     */
    private static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 自动新建文件夹
     */
    public static boolean createFolder() {
        File file = new File(getSDCardPath() + FOLDER_PATH);
        if (!file.exists()) {
            return file.mkdirs();
        }else {
            return true;
        }
    }


    /**
     * 保存图片路径
     */
    public static String getFilePath(){
        // The name is the current time in milliseconds, so two calls within the same millisecond
        // return the same path.
        String fileName = getSDCardPath()+ FOLDER_PATH+ "/" + System.currentTimeMillis() + ".jpg";
        return fileName;
    }

    /**
     * 附件下载目录，建不了时为 null
     */
    public static File getDownloadDir() {
        File dir = new File(getSDCardPath() + "/CheYouDao/Download");
        // mkdirs runs only when the folder is missing, and a failed mkdirs returns null rather
        // than the folder.
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /**
     * 语音缓存目录，建不了时为 null
     */
    public static File getVoiceDir() {
        File dir = new File(getSDCardPath() + "/CheYouDao/Voice");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }
}
