/*
 * Subclass that binds MyOrderActivity to activity_my_order and provides its launch intent builder.
 * onCreate registers with its own view-change notifier, then sets the layout, whose notification
 * calls initOrderPages. No extras are read, so the builder adds none.
 */
package com.zg.cheyidao.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyOrderActivity_ extends MyOrderActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionScope = new OnViewChangedNotifier();

    public static MyOrderActivityBuilder intentBuilder(Context context) {
        return new MyOrderActivityBuilder(context);
    }

    /**
     * Runs while injectionScope is the current notifier, so the registration goes into it.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initOrderPages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers confines the registration in init_ to this activity; the previous
        // notifier returns once super.onCreate finishes.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(this.injectionScope);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
        // Setting the layout notifies injectionScope, which builds the pages and registers with
        // EventBus.
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Under SDK 5 the platform does not route the back key to onBackPressed, so the first
        // press calls it here.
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

    public static class MyOrderActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MyOrderActivityBuilder> {
        public MyOrderActivityBuilder(Context context) {
            super(context, MyOrderActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an activity context can get a result back; any other context starts the
            // activity plainly and drops requestCode.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
