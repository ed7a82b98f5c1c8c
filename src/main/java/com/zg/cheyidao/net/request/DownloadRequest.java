/*
 * Downloads one url on the shared plain client and streams the body into saveDir/fileName on
 * OkHttp's worker thread. Each outcome is posted to the main thread: onSuccess with the file, or
 * onError with an IOException for a connection failure, a non-2xx status or a write error.
 */
package com.zg.cheyidao.net.request;

import android.os.Handler;
import android.os.Looper;

import com.common.commonlibrary.http.HttpClient;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zg.cheyidao.net.MessageBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 下载一个文件到 saveDir/fileName，完成后在主线程以该文件调用 onSuccess，失败时 onError
 */
public class DownloadRequest {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String url;
    private String saveDir;
    private String fileName;

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest saveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public DownloadRequest fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void start(final ApiRequestCallBack<File> callBack) {
        Request request = new Request.Builder().url(HttpClient.resolve(url)).build();
        MessageBus.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // The body is closed before reporting so the connection is released; the
                    // message carries the status, e.g. "Unexpected code 404".
                    response.body().close();
                    onFailure(null, new IOException("Unexpected code " + response.code()));
                    return;
                }
                final File file = new File(saveDir, fileName);
                // try-with-resources closes both streams on success or failure, and closing the
                // body stream also releases the connection.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop; each write
                    // copies only the n bytes actually read.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (final IOException e) {
                    // Reuses onFailure so a write error is posted to the main thread like a
                    // network error.
                    onFailure(null, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(file);
                    }
                });
            }
        });
    }
}
