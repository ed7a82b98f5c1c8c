/*
 * Concrete launch class for the settings screen: it inflates activity_main_set, binds the badge
 * view and the message-root click to the parent class, and then calls its initViews.
 */
package com.zg.cheyidao.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainSetActivity_ extends MainSetActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Own notifier, so view-change events reach only this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Entry point for opening this screen.
     */
    public static MainSetActivityIntentBuilder intent(Context context) {
        return new MainSetActivityIntentBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The own notifier is installed while the parent's onCreate runs, so listeners registered
        // in that window land on it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after super.onCreate, fires notifyViewChanged and so
        // onViewChanged.
        setContentView(R.layout.activity_main_set);
    }

    @Override
    public void setContentView(int layoutResID) {
        // BaseActivity's setContentView has already set up the toolbar before views are bound.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK levels below 5 is Back routed to onBackPressed by hand; every key still
        // reaches super.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        badgeView = ((TextView) hasViews.findViewById(R.id.toolbar_message_number));
        View view__toolbar_message_root = hasViews.findViewById(R.id.toolbar_message_root);
        // The click is bound only if the layout holds the message root.
        if (view__toolbar_message_root!= null) {
            view__toolbar_message_root.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openMessageCenter();
                }

            }
            );
        }
        // Runs last, after badgeView and the click are bound.
        initViews();
    }

    public static class MainSetActivityIntentBuilder
        extends ActivityIntentBuilder<MainSetActivity_.MainSetActivityIntentBuilder>
    {

        public MainSetActivityIntentBuilder(Context context) {
            super(context, MainSetActivity_.class);
        }

        /**
         * From an Activity the request code and last options are passed on; from any other Context
         * a plain start is made and the request code is dropped.
         */
        @Override
        public void startForResult(int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }

}
