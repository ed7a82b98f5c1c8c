/*
 * Concrete subclass of RefundListActivity that sets the layout in onCreate. Setting it binds the
 * toolbar and tab group and then runs initFragments. The screen reads no intent extras, so
 * injectState only registers the view listener. The builder adds no extras of its own and passes
 * any stored launch options when it starts the screen.
 */
package com.zg.cheyidao.activity.refund;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RefundListActivity_ extends RefundListActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that this activity registers with during onCreate; every
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static RefundListActivityBuilder intent(Context context) {
        return new RefundListActivityBuilder(context);
    }

    private void injectState(Bundle bundle) {
        // Nothing else is injected here, because this screen takes no launch extras.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        toolbar = (Toolbar) viewFinder.findViewById(R.id.id_toolbar);
        tabGroup = (RadioGroup) viewFinder.findViewById(R.id.refund_list_tab);
        // Runs after both lookups, because initFragments checks a tab and sets a listener on
        // tabGroup.
        initFragments();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The previous notifier is kept and restored after super.onCreate, so only this
        // registration goes to injector.
        final OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Triggers onViewChanged and with it initFragments.
        setContentView(R.layout.activity_refund_list);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key; below SDK 5 it is sent to onBackPressed, and default
        // handling still runs.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyEvent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injector.notifyViewChanged((HasViews) this);
    }

    public static class RefundListActivityBuilder
        extends ActivityIntentBuilder<RefundListActivity_.RefundListActivityBuilder>
    {

        public RefundListActivityBuilder(Context context) {
            super(context, RefundListActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // lastOptions is forwarded in both branches; without an Activity context no result can
            // come back, so requestCode is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }

}
