/*
 * Shows a help page in a WebView. setupWebView sets the title and the WebView settings, then
 * loadPage maps pageId to a URL and loads it. Most URLs are built from the more_help string array,
 * the same array HelpDetailActivity lists, while ids 32 and 33 use fixed addresses.
 */
package com.zg.cheyidao.activity.more;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;

public class WebActivity extends BaseActivity {
    int pageId;
    String title;

    private String url;

    WebView webView;
    ProgressBar progressBar;

    /**
     * The tens digit groups the ids into 11-12, 21-23 and 31-33. Ids 11, 12, 21, 22, 23 and 31 map
     * in that order to pageNames indices 0 through 5.
     */
    private final int pageId11 = 11;
    private final int pageId12 = 12;

    private final int pageId21 = 21;
    private final int pageId22 = 22;
    private final int pageId23 = 23;

    private final int pageId31 = 31;
    private final int pageId32 = 32;
    private final int pageId33 = 33;
    private String[] pageNames;

    protected void setupWebView() {
        getSupportActionBar().setTitle(title);
        // Must be loaded before loadPage, which indexes into it.
        pageNames = getResources().getStringArray(R.array.more_help);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 开发设置自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            // Below KitKat, automatic image loading starts off. The same settings object is then
            // handed to WebPageClient.
            settings.setLoadsImagesAutomatically(false);
        }
        // The page starts loading before the WebViewClient is attached on the next line.
        loadPage();
        webView.setWebViewClient(new WebPageClient(WebActivity.this, settings));
    }

    public void loadPage() {
        switch (pageId) {
            case pageId11:
                // Example: pageId 12 gives the base path plus pageNames[1] plus ".html". The name
                // is inserted exactly as stored, without URL encoding.
                url = "http://www.autoparts.example/APPUI/www/" + pageNames[0] + ".html";
                break;
            case pageId12:
                url = "http://www.autoparts.example/APPUI/www/" + pageNames[1] + ".html";
                break;

            case pageId21:
                url = "http://www.autoparts.example/APPUI/www/" + pageNames[2] + ".html";
                break;
            case pageId22:
                url = "http://www.autoparts.example/APPUI/www/" + pageNames[3] + ".html";
                break;
            case pageId23:
                url = "http://www.autoparts.example/APPUI/www/" + pageNames[4] + ".html";
                break;

            case pageId31:
                url = "http://www.autoparts.example/APPUI/www/" + pageNames[5] + ".html";
                break;
            case pageId32:
                // Ids 32 and 33 use fixed, already percent-encoded URLs on another host instead of
                // pageNames.
                url = "http://txt.autoparts.example/APPUI/www/%E7%BB%B4%E4%BF%AE%E5%8E%82_%E5%B8%82%E5%9C%BA%E6%94%BF%E7%AD%96.html";
                break;
            case pageId33:
                url = "http://txt.autoparts.example/APPUI/www/%E7%BB%B4%E4%BF%AE%E5%8E%82_%E9%BB%84%E9%87%91%E4%BC%9A%E5%91%98%E4%BC%98%E6%83%A0.html";
                break;
        }
        webView.loadUrl(url);
    }
}
