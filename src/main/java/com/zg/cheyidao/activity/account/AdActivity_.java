/*
 * Subclass that wires `AdActivity` to its layout and launch intent. `onCreate` injects the "url"
 * extra, calls the base `onCreate`, then sets the layout. Setting the layout fires
 * `onViewChanged`, which looks up the WebView and progress bar and calls `initWebView`. The nested
 * builder is how callers start this screen with a URL.
 */
package com.zg.cheyidao.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdActivity_
    extends AdActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Every `setContentView` overload routes through it so view lookup
     * reruns whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static AdIntentBuilder intent(Context context) {
        return new AdIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one while `init_` and the base
        // `onCreate` run, so the listener registered in `init_` attaches here; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before the layout is set because `onViewChanged`, triggered by
        // `setContentView`, immediately loads `url`.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_ad);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5, a first (non-repeated) back press is mapped to `onBackPressed`;
        // the event still goes to the base handler.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads the extras. Only the field changes; the page already
        // loaded is not reloaded here.
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no "url" key, `url` keeps its previous value.
        if (extras_!= null) {
            if (extras_.containsKey("url")) {
                url = extras_.getString("url");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are bound before `initWebView`, which dereferences `webView`.
        webView = (WebView) hasViews.findViewById(R.id.ad_web);
        progressBar = (ProgressBar) hasViews.findViewById(R.id.ad_progress);
        initWebView();
    }

    public static class AdIntentBuilder
        extends ActivityIntentBuilder<AdActivity_.AdIntentBuilder>
    {

        public AdIntentBuilder(Context context) {
            super(context, AdActivity_.class);
        }

        public AdIntentBuilder url(String url) {
            // Stores the URL under the same "url" key that `injectExtras_` reads.
            return super.extra("url", url);
        }

        @Override
        public void startForResult(int requestCode) {
            // Result delivery needs an Activity context; any other context just starts the screen
            // with the same intent and options, and no result is returned.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }

}
