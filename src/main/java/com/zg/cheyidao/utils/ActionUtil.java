/*
 * Starts system activities with intents: picking and capturing images with results returned under
 * the two request codes, dialling, and viewing a local file.
 */
package com.zg.cheyidao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 打开系统页面：相册选图（请求码 1）、拍照（请求码 2），结果回到 activity 的 onActivityResult
 */
public class ActionUtil {

    public static final int REQUEST_IMAGE_SELECT = 1;
    public static final int REQUEST_IMAGE_CAPTURE = 2;

    public static void toImageSelect(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_IMAGE_SELECT);
    }

    public static void toImageCapture(Activity activity, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo to output rather than returning it in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * 打开拨号页，号码已填好
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the dialler, so no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 用系统里能打开这种文件（按扩展名）的应用打开本机文件
     */
    public static void open(Context context, File file) {
        String name = file.getName();
        // The extension is the text after the last dot, lowercased, e.g. "Invoice.PDF" gives
        // "pdf"; a name without a dot uses the whole name.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        // Needed when context is not an activity, since starting one from another context requires
        // a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
