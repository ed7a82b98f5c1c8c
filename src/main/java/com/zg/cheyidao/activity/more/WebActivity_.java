/*
 * Subclass of WebActivity that reads the from and title extras, binds the WebView and progress bar
 * once the content view is set, and then calls setupWebView. onCreate swaps in this instance's
 * notifier so the listener registers on it, and reads the extras before the base onCreate. The
 * later setContentView fires onViewChanged, which loads the page. WebIntentBuilder writes the same
 * keys, and its from value becomes pageId.
 */
package com.zg.cheyidao.activity.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebActivity_
    extends WebActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Each setContentView overload fires it, so the views are rebound and
     * setupWebView reloads the page on every content change.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public static WebIntentBuilder createBuilder(Context context) {
        return new WebIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        // Registers with the current notifier, which onCreate has just set to injectionHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    /**
     * The "from" extra fills pageId. Missing keys leave pageId at 0 and title at null.
     */
    private void readExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("from")) {
            pageId = extras_.getInt("from");
        }
        if (extras_.containsKey("title")) {
            title = extras_.getString("title");
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Both views must exist in activity_web. setupWebView calls into webView right after this.
        this.webView = ((WebView) finder.findViewById(R.id.more_web));
        this.progressBar = ((ProgressBar) finder.findViewById(R.id.more_process));
        setupWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the static notifier and restores it after super.onCreate, so the swap does not
        // leak to other activities.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Comes after the extras are read, since it triggers setupWebView, which reads pageId and
        // title.
        setContentView(R.layout.activity_web);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below SDK 5, a first back press is sent to onBackPressed, and then the base handler
        // still gets the event.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(android.content.Intent newIntent) {
        // Updates pageId and title from the new intent but loads nothing. A later loadPage call
        // would use the new pageId.
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Builds an intent that targets WebActivity_. Its keys must match readExtras.
     */
    public static class WebIntentBuilder
        extends ActivityIntentBuilder<WebActivity_.WebIntentBuilder>
    {

        public WebIntentBuilder(Context context) {
            super(context, WebActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // If the context is an Activity, the intent is started for a result along with any
            // stored options.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // With a non-Activity context, requestCode is ignored and no result returns.
                context.startActivity(intent, lastOptions);
            }
        }

        /**
         * Stored under "from" and read back as pageId. Values outside 11-12, 21-23 and 31-33 match
         * no case in loadPage.
         */
        public WebActivity_.WebIntentBuilder from(int from) {
            return super.extra("from", from);
        }

        public WebActivity_.WebIntentBuilder title(String title) {
            return super.extra("title", title);
        }

    }

}
