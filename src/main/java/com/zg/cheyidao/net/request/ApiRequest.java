/*
 * Builds and sends HTTP calls through the shared MessageBus clients: a builder collects url,
 * params and files, then get, post, upload or execute() resolves the url with HttpClient, merges
 * the user id through personParams and queues the call under the builder's tag. Replies are read
 * on OkHttp's thread and handed to the ApiRequestCallBack on the main thread: 2xx bodies to
 * onResponse, other statuses to onFailure and connection failures to onError. getInstance and
 * getSessionInstance return shared builders, while forTag makes a fresh ApiRequest2 per request.
 */
package com.zg.cheyidao.net.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.common.commonlibrary.App;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.utils.LogUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.zg.cheyidao.net.MessageBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络请求：getInstance()/getSessionInstance() 取得客户端，forTag(tag) 建一个可按页面取消的请求。
 * 登录后每个请求都带上 memberId。
 */
public class ApiRequest {

    /**
     * Posts callbacks to the main thread, since OkHttp calls back on its own worker threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static ApiRequest plain;
    private static ApiRequest session;

    /**
     * Chooses MessageBus's cookie-keeping session client over the plain one in client().
     */
    private final boolean withSession;
    /**
     * Passed as the OkHttp request tag, so MessageBus.unregister(tag) can cancel the call; null
     * unless the builder came from forTag.
     */
    private String tag;
    private String url;
    /**
     * LinkedHashMap keeps insertion order, so query and form fields go out in the order added; a
     * repeated key keeps its last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Pair<String, File>> files = new ArrayList<>();

    public ApiRequest() {
        this(false);
    }

    ApiRequest(boolean withSession) {
        this.withSession = withSession;
    }

    public static synchronized ApiRequest getInstance() {
        if (plain == null) {
            plain = new ApiRequest(false);
        }
        return plain;
    }

    /**
     * 保持服务器会话（cookie）的客户端
     */
    public static synchronized ApiRequest getSessionInstance() {
        if (session == null) {
            session = new ApiRequest(true);
        }
        return session;
    }

    /**
     * 下载文件的请求
     */
    public static DownloadRequest download() {
        return new DownloadRequest();
    }

    /**
     * Copies the session flag into the new builder, so forTag on getSessionInstance() yields a
     * request that also uses the cookie client.
     */
    public ApiRequest2 forTag(String tag) {
        ApiRequest2 request = new ApiRequest2(withSession);
        ((ApiRequest) request).tag = tag;
        return request;
    }

    public ApiRequest url(String url) {
        this.url = url;
        return this;
    }

    public ApiRequest param(String key, String value) {
        params.put(key, value);
        return this;
    }

    public ApiRequest params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public ApiRequest file(Pair<String, File> file) {
        files.add(file);
        return this;
    }

    public void get(ApiRequestCallBack<?> callBack) {
        // For GET every parameter, including an added user id, goes into the query string and no
        // body is sent.
        HttpUrl.Builder builder = HttpUrl.parse(HttpClient.resolve(url)).newBuilder();
        for (Map.Entry<String, String> entry : personParams().entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()), callBack);
    }

    public void post(ApiRequestCallBack<?> callBack) {
        enqueue(new Request.Builder().url(HttpClient.resolve(url)).post(form()), callBack);
    }

    public void execute(ApiRequestCallBack<?> callBack) {
        post(callBack);
    }

    /**
     * 表单和 file() 的文件一起以 multipart 提交
     */
    public void upload(ApiRequestCallBack<?> callBack) {
        MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> entry : personParams().entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        for (Pair<String, File> file : files) {
            // Each file becomes a part named by file.first, with the file's own name as filename
            // and a generic binary content type.
            multipart.addFormDataPart(file.first, file.second.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.second));
        }
        enqueue(new Request.Builder().url(HttpClient.resolve(url)).post(multipart.build()), callBack);
    }

    /**
     * 同步提交（不能在主线程调用），返回响应的文本
     */
    public String execute() throws IOException {
        Request request = new Request.Builder().url(HttpClient.resolve(url)).post(form()).tag(tag).build();
        // The body text is returned whatever the status code; a connection failure surfaces as
        // IOException.
        return client().newCall(request).execute().body().string();
    }

    private Map<String, String> personParams() {
        Map<String, String> all = new LinkedHashMap<>(params);
        // An explicit user id from param() wins over the logged-in one, and nothing is added when
        // logged out; the copy leaves params untouched, so the log line shows only the caller's
        // params.
        if (UserUtil.isLogin(App.getAppContext()) && !all.containsKey(HttpClient.USER_ID_KEY)) {
            all.put(HttpClient.USER_ID_KEY, UserUtil.getUserId(App.getAppContext()));
        }
        return all;
    }

    private RequestBody form() {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> entry : personParams().entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return form.build();
    }

    private OkHttpClient client() {
        return withSession ? MessageBus.getInstance().getSessionClient() : MessageBus.getInstance().getOkHttpClient();
    }

    private void enqueue(Request.Builder builder, final ApiRequestCallBack<?> callBack) {
        final Request request = builder.tag(tag).build();
        LogUtil.i("http:", request.method() + " " + request.urlString() + " " + params);
        client().newCall(request).enqueue(new com.squareup.okhttp.Callback() {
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
                // The body is read here on the worker thread, because reading it is blocking
                // network I/O that must stay off the main thread.
                final String body = response.body().string();
                final int code = response.code();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status outside 200 to 299 discards the body and reports a fixed
                        // server-error message.
                        if (code >= 200 && code < 300) {
                            callBack.onResponse(body);
                        } else {
                            callBack.onFailure("服务器错误");
                        }
                    }
                });
            }
        });
    }
}
