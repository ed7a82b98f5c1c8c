/*
 * Holds one process-wide pair of OkHttp clients, a plain one and a cookie-keeping session one,
 * both reached through getInstance, with queued requests cancelled by tag through unregister.
 */
package com.zg.cheyidao.net;

import com.squareup.okhttp.OkHttpClient;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求共用的 OkHttpClient（图片加载也用它），按页面的 tag 取消请求
 */
public class MessageBus {

    private static MessageBus instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final OkHttpClient sessionClient;

    private MessageBus() {
        // Timeouts are set before cloning, so the session client takes the same 30 second limits.
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        // 会话请求保存服务器的 cookie，两个客户端共用一个调度器，所以 unregister 对两者都有效
        sessionClient = okHttpClient.clone();
        // A null store makes CookieManager use its default in-memory store, so cookies last only
        // while the process runs.
        sessionClient.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    }

    public static synchronized MessageBus getInstance() {
        if (instance == null) {
            instance = new MessageBus();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkHttpClient getSessionClient() {
        return sessionClient;
    }

    /**
     * 取消 tag 下还没有完成的请求
     */
    public void unregister(String tag) {
        okHttpClient.cancel(tag);
    }
}
