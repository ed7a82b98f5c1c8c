/*
 * Subclass that binds MyQAActivity to activity_my_qa and its launch intent. onCreate reads the
 * "isAllow" extra into allowed, registers for view changes, then sets the layout. That layout's
 * notification calls initContent, which adds the answer fragment. The nested builder writes that
 * extra.
 */
package com.zg.cheyidao.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyQAActivity_ extends MyQAActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionScope = new OnViewChangedNotifier();

    public static MyQAActivityBuilder intentBuilder(Context context) {
        return new MyQAActivityBuilder(context);
    }

    /**
     * Extras and registration both finish before setContentView triggers initContent, so allowed
     * is set by then.
     */
    private void init_(Bundle savedInstanceState) {
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Without the key, allowed keeps its default of false.
            if (extras_.containsKey("isAllow")) {
                allowed = extras_.getBoolean("isAllow");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injectionScope is current during init_ so the registration lands there; the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(this.injectionScope);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
        // Fires onViewChanged and so initContent; it is done last so that allowed is already read.
        setContentView(R.layout.activity_my_qa);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels under 5 the platform does not call onBackPressed for the back key, so the
        // first press calls it here.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionScope.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionScope.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionScope.notifyViewChanged(((HasViews) this));
    }

    /**
     * Updates allowed from the new intent; the fragment already added is not rebuilt here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class MyQAActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MyQAActivityBuilder> {
        public MyQAActivityBuilder(Context context) {
            super(context, MyQAActivity_.class);
        }

        public MyQAActivityBuilder isAllow(boolean isAllow) {
            return super.extra("isAllow", isAllow);
        }

        @Override
        public void startForResult(int requestCode) {
            // A non-activity context gets a plain start, so requestCode is not used and no result
            // returns.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
