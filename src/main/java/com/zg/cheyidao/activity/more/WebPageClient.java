/*
 * When a page finishes loading, hides the activity's progress bar and turns on automatic image
 * loading in the given WebSettings if it is off.
 */
package com.zg.cheyidao.activity.more;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 帮助页加载完：隐藏进度条，补上先前关掉的图片自动加载
 */
class WebPageClient extends WebViewClient {

    private final WebActivity activity;
    private final WebSettings settings;

    WebPageClient(WebActivity activity, WebSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        // The check leaves a setting that is already on alone, so later page finishes change
        // nothing.
        if (!settings.getLoadsImagesAutomatically()) {
            settings.setLoadsImagesAutomatically(true);
        }
    }
}
