/*
 * WebChromeClient that mirrors the WebView's load progress onto AdActivity's progressBar and hides
 * the bar at 100.
 */
package com.zg.cheyidao.activity.account;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 广告页加载进度，加载完隐藏进度条
 */
class AdWebChromeClient extends WebChromeClient {

    private final AdActivity activity;

    AdWebChromeClient(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // Any value below 100 shows the bar again, so a new page load makes it reappear.
        activity.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }
}
