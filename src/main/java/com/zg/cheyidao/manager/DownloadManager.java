/*
 * Downloads attachments on a new background thread per request and keeps a set of addresses in
 * progress, so one address is not fetched twice at once. download adds the address, save streams
 * the body into a .part file and renames it on success, and the thread then removes the address
 * and posts the outcome on the app's EventBus. The set is guarded by the instance lock shared by
 * isDownloading, download and the worker.
 */
package com.zg.cheyidao.manager;

import com.common.commonlibrary.http.HttpClient;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 附件下载：下载到 FileUtil.getDownloadDir() 下的 “文件名.类型”，
 * 完成后发消息 15、失败发 18（obj 为下载地址）
 */
public class DownloadManager {

    private static final DownloadManager instance = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Set<String> downloading = new HashSet<>();

    public static DownloadManager getInstance() {
        return instance;
    }

    public synchronized boolean isDownloading(String url) {
        return downloading.contains(url);
    }

    public synchronized void download(final String url, final String fileName, final String fileType) {
        // add returns false when the address is already in the set, so a second call during that
        // download does nothing.
        if (!downloading.add(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = save(url, new File(FileUtil.getDownloadDir(), fileName + "." + fileType));
                // Removed before posting, so a receiver that checks isDownloading when the message
                // arrives sees false and can start the download again.
                synchronized (DownloadManager.this) {
                    downloading.remove(url);
                }
                EventBus.getInstance().post(done ? 15 : 18, url);
            }
        }).start();
    }

    /**
     * 先写临时文件，下载完整后才改成正式的名字
     */
    private boolean save(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try {
            // execute blocks until the response arrives, which is why save runs on the worker
            // thread.
            com.squareup.okhttp.Response response = client.newCall(new Request.Builder().url(HttpClient.resolve(url)).build()).execute();
            if (!response.isSuccessful()) {
                // The body is closed on a failed status so the connection is released.
                response.body().close();
                return false;
            }
            InputStream in = response.body().byteStream();
            OutputStream out = null;
            try {
                out = new FileOutputStream(part);
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The nested finally closes the input even if closing the output throws.
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
            // The final name appears only once the copy is complete, so nothing partial ever sits
            // under it; a false rename counts as a failed download.
            return part.renameTo(file);
        } catch (Exception e) {
            // Any exception, from the network or from writing, deletes the partial file and
            // reports failure.
            part.delete();
            return false;
        }
    }
}
