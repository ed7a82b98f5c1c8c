/*
 * Shows a web page in an embedded WebView. `initWebView` turns on DOM storage, JavaScript, wide
 * viewport, overview mode and zoom, and bypasses the cache. It then loads `url`, which must
 * already be set when it runs. `onDestroy` hides and releases the WebView before the activity is
 * torn down.
 */
package com.zg.cheyidao.activity.account;

import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zg.cheyidao.activity.BaseActivity;

public class AdActivity extends BaseActivity {
	
	protected String url;
	
	protected WebView webView;
	
	protected ProgressBar progressBar;
	
	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.setVisibility(View.GONE);
			webView.destroy();
		}
		super.onDestroy();
	}

    protected void initWebView() {
		WebSettings settings = webView.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		webView.setWebViewClient(new WebViewClient());
		// The chrome client is given this activity so page callbacks can reach it.
		webView.setWebChromeClient(new AdWebChromeClient(this));
    	String scheme = Uri.parse(url).getScheme();
    	if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
    		webView.loadUrl(url);
    		return;
		}
    	webView.loadUrl("http://" + url);
    }

}
