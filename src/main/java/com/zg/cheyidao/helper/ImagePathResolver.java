/*
 * Starts image picking for an activity or a fragment and turns the returned Uri into a file path.
 * show inflates the popup, and its two entries lead to startCamera or to the gallery picker. Both
 * go through start, which sends the result to the fragment when one was given and to the activity
 * otherwise. Callers handle the request codes in their own onActivityResult and then call getPath.
 */
package com.zg.cheyidao.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.commonlibrary.utils.CommonUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.ActionPopupWindow;

/**
 * 选图片：show() 在底部弹出“拍照 / 从相册选择”，相册的结果回到请求码 1，拍照（存到 setOutputUri 给的文件）回到请求码 2；
 * getPath 把返回的 Uri 转成文件路径
 */
public class ImagePathResolver {

    public static final int REQUEST_GALLERY = 1;
    public static final int REQUEST_CAMERA = 2;

    private final Activity activity;
    /**
     * When set, results go to this fragment rather than to the activity; it stays null with the
     * first two constructors.
     */
    private Fragment fragment;
    /**
     * Background drawable for both popup entries; 0, the value left by the first and third
     * constructors, keeps the layout's own background.
     */
    private int selectorRes;
    /**
     * Target for the camera picture; null until setOutputUri is called, and read each time
     * startCamera runs.
     */
    private Uri outputUri;

    public ImagePathResolver(Activity activity) {
        this.activity = activity;
    }

    public ImagePathResolver(Activity activity, int selectorRes) {
        this.activity = activity;
        this.selectorRes = selectorRes;
    }

    /**
     * 结果回到这个 fragment 的 onActivityResult
     */
    public ImagePathResolver(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public void show() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_select_picture, null);
        final ActionPopupWindow popup = new ActionPopupWindow(activity, activity.getWindow(), content, false);
        TextView capture = (TextView) content.findViewById(R.id.capture);
        TextView album = (TextView) content.findViewById(R.id.album);
        if (selectorRes != 0) {
            capture.setBackgroundResource(selectorRes);
            album.setBackgroundResource(selectorRes);
        }
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the next screen starts, so it is not still showing
                // on return.
                popup.dismiss();
                startCamera();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // ACTION_PICK on the external images collection returns the chosen image's content
                // Uri under REQUEST_GALLERY.
                start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
            }
        });
        popup.show();
    }

    public void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera saves the picture to outputUri, so after REQUEST_CAMERA
        // returns the caller reads the image from that same Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        start(intent, REQUEST_CAMERA);
    }

    /**
     * 相册的 content:// 或拍照的 file:// Uri 转成文件路径，转不了时为 null
     */
    public String getPath(Uri uri) {
        return CommonUtil.uri2Path(activity, uri);
    }

    private void start(Intent intent, int requestCode) {
        // Starting from the fragment makes Fragment.onActivityResult receive the result with the
        // same request code; starting from the activity delivers it only to the activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
