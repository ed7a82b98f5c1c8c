/*
 * Concrete subclass of RefundDealActivity that wires it up. onCreate reads orderId and refundType
 * from the intent extras. setContentView then inflates the layout and notifies onViewChanged,
 * which binds the view fields, attaches the two click listeners and finally calls initViews.
 * Because the extras are read before the layout is set, initViews sees the values from the
 * launching intent. The nested builder starts this screen with both extras.
 */
package com.zg.cheyidao.activity.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RefundDealActivity_ extends RefundDealActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that holds this activity as its view listener; every setContentView
     * overload fires it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static RefundDealActivityBuilder intent(Context context) {
        return new RefundDealActivityBuilder(context);
    }

    private void injectState(Bundle bundle) {
        // Registers with whichever notifier is current, which onCreate has just swapped to
        // injector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        // Keys missing from the extras keep their previous values; refundType then stays 0, which
        // initViews treats as unknown and leaves the screen hidden.
        if (bundle != null) {
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId");
            }
            if (bundle.containsKey("refundType")) {
                refundType = bundle.getInt("refundType");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        numberText = (TextView) viewFinder.findViewById(R.id.refund_deal_number);
        toolbar = (Toolbar) viewFinder.findViewById(R.id.id_toolbar);
        agreeButton = (Button) viewFinder.findViewById(R.id.refund_deal_agree);
        rootLayout2 = (RelativeLayout) viewFinder.findViewById(R.id.refund_deal_root);
        disagreeButton = (Button) viewFinder.findViewById(R.id.refund_deal_disagree);
        contentEdit = (EditText) viewFinder.findViewById(R.id.refund_deal_content);
        // The null checks keep a layout without these buttons from crashing here; the other fields
        // are assigned unchecked.
        if (disagreeButton != null) {
            disagreeButton.setOnClickListener(new DisagreeClickListener(this));
        }
        if (agreeButton != null) {
            agreeButton.setOnClickListener(new AgreeClickListener(this));
        }
        // Runs last, so initViews can use every bound view and the listeners are already attached.
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier returns the previous notifier, which is restored right after
        // super.onCreate, so only this instance registers with injector.
        final OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Called after the extras are loaded, so the onViewChanged it triggers sees orderId and
        // refundType.
        setContentView(R.layout.activity_refund_deal);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key; on SDK levels below 5 it is routed to onBackPressed, and
        // default handling still follows.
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
        // Reloads orderId and refundType from the new intent; views are not rebound and initViews
        // does not run again.
        super.setIntent(intent);
        loadExtras();
    }

    public static class RefundDealActivityBuilder
        extends ActivityIntentBuilder<RefundDealActivityBuilder>
    {

        public RefundDealActivityBuilder(Context context) {
            super(context, RefundDealActivity_.class);
        }

        public RefundDealActivityBuilder orderId(String orderId) {
            return super.extra("orderId", orderId);
        }

        public RefundDealActivityBuilder refundType(int refundType) {
            return super.extra("refundType", refundType);
        }

        @Override
        public void startForResult(int requestCode) {
            // A non-Activity context cannot receive a result, so the screen is started plainly and
            // requestCode is dropped.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }
}
