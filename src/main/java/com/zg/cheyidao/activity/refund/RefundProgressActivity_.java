/*
 * Concrete subclass of RefundProgressActivity that wires it up. onCreate reads orderId from the
 * intent extras and then sets the layout. That fires onViewChanged, which binds the toolbar and
 * the three state views and calls initData, so the first fetch already has orderId and the views
 * it toggles. The nested builder starts the screen with the orderId extra, optionally for a
 * result.
 */
package com.zg.cheyidao.activity.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RefundProgressActivity_ extends RefundProgressActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that holds this activity as its view listener; each setContentView
     * overload fires it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static RefundProgressActivityBuilder intent(Context context) {
        return new RefundProgressActivityBuilder(context);
    }

    private void injectState(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Runs before super.onCreate, so orderId is set before any view code can read it.
        loadExtras();
    }

    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        // Only orderId is read; if it is missing on the first launch, orderId stays null and the
        // fetch is sent with a null orderId.
        if (bundle != null && bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        scrollView = (ScrollView) viewFinder.findViewById(R.id.refund_progress_content);
        toolbar = (Toolbar) viewFinder.findViewById(R.id.id_toolbar);
        noDataText = (TextView) viewFinder.findViewById(R.id.refund_progress_no_data);
        progressRoot = (LinearLayout) viewFinder.findViewById(R.id.refund_progress_progress_root);
        // Runs after the four lookups, because initData's fetch immediately calls showProgress on
        // scrollView, progressRoot and noDataText.
        initData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Keeps the previous notifier so it can be restored after super.onCreate, which limits the
        // registration to injector.
        final OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Triggers onViewChanged and with it initData, the first fetch and the EventBus
        // registration.
        setContentView(R.layout.activity_refund_progress);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key; below SDK 5 it calls onBackPressed, and default handling
        // follows.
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

    @Override
    public void setIntent(Intent intent) {
        // Replaces orderId only; no new fetch starts until a RefreshEvent with refresh set
        // arrives.
        super.setIntent(intent);
        loadExtras();
    }

    public static class RefundProgressActivityBuilder
        extends ActivityIntentBuilder<RefundProgressActivityBuilder>
    {

        public RefundProgressActivityBuilder(Context context) {
            super(context, RefundProgressActivity_.class);
        }

        public RefundProgressActivityBuilder orderId(String orderId) {
            // Writes the key that loadExtras reads back into orderId.
            return super.extra("orderId", orderId);
        }

        @Override
        public void startForResult(int requestCode) {
            // Without an Activity context no result can return, so the screen is started plainly
            // and requestCode is ignored.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }
}
