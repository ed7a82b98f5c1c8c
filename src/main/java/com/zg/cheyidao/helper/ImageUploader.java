/*
 * Compresses each local image and sends all of them in one multipart request, then reports either
 * the returned address list or the failure message to one optional listener. The listener is read
 * when the response arrives, so it can be set or replaced after upload is called.
 */
package com.zg.cheyidao.helper;

import android.content.Context;
import android.util.Pair;

import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.net.request.ApiRequest2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 把几张本机图片压缩后一次上传（multipart，字段 file0、file1…），服务器返回图片地址的列表
 */
public class ImageUploader {

    public interface OnUploadListener {
        void onUploaded(List<String> urls);

        void onFailed(String message);
    }

    private OnUploadListener listener;

    public ImageUploader(Context context) {
    }

    public void setOnUploadListener(OnUploadListener listener) {
        this.listener = listener;
    }

    public void upload(String url, List<String> paths) {
        ApiRequest2 request = new ApiRequest2().url(url);
        // Compression happens here on the calling thread, before the request starts; field names
        // follow list order, so file0 is the first path, and an empty list sends no files.
        for (int i = 0; i < paths.size(); i++) {
            File image = ImageUtil.compressImage(paths.get(i), 720.0F);
            request.file(new Pair<String, File>("file" + i, image));
        }
        request.upload(new ApiRequestCallBack<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> urls) {
                if (listener != null) {
                    listener.onUploaded(urls);
                }
            }

            @Override
            public void onFailure(String message) {
                // The base class handles the message first, then the listener is told.
                super.onFailure(message);
                if (listener != null) {
                    listener.onFailed(message);
                }
            }
        });
    }
}
