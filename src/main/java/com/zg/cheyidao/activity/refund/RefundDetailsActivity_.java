/*
 * Concrete subclass of RefundDetailsActivity that supplies its launch values and views. onCreate
 * reads demandId and isWhole from the intent and then sets the layout. That fires onViewChanged,
 * which binds thirty view fields and calls init. The base class does the display work; this class
 * fills its fields in the order that work needs. The nested builder writes both extras and starts
 * the screen, optionally for a result.
 */
package com.zg.cheyidao.activity.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RefundDetailsActivity_ extends RefundDetailsActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that this activity registers with during onCreate; each setContentView
     * overload notifies through it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Entry point for callers; the returned builder's intent targets this class.
     */
    public static RefundDetailsActivityBuilder intent(Context context) {
        return new RefundDetailsActivityBuilder(context);
    }

    private void injectState(Bundle bundle) {
        // Registers with the notifier current at this point, which onCreate has made injector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadData();
    }

    /**
     * Absent keys keep the current values.
     */
    private void loadData() {
        // An intent launched with no extras at all skips both reads.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("demandId")) {
                demandId = bundle.getString("demandId");
            }
            if (bundle.containsKey("isWhole")) {
                // The builder's isWhole method stores this key as a boolean, which matches
                // getBoolean here.
                isWhole = bundle.getBoolean("isWhole");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Each lookup is cast to the type of its base-class field, so a layout whose id holds a
        // different view type fails here with ClassCastException.
        stepTipText = (TextView) viewFinder.findViewById(R.id.refund_details_progress_content);
        areaText = (TextView) viewFinder.findViewById(R.id.refund_details_area);
        orderNumberText = (TextView) viewFinder.findViewById(R.id.refund_details_order_number);
        dealLabel = (TextView) viewFinder.findViewById(R.id.refund_details_right);
        viewOrderText = (TextView) viewFinder.findViewById(R.id.refund_details_show_progress);
        subsidyPriceText = (TextView) viewFinder.findViewById(R.id.refund_details_gift);
        stepStatusText = (TextView) viewFinder.findViewById(R.id.refund_details_progress_title);
        demandTitleText = (TextView) viewFinder.findViewById(R.id.refund_details_order_title);
        // The deal and contact actions are bound as FrameLayout containers, not buttons, so clicks
        // must be handled on these roots.
        dealButton = (FrameLayout) viewFinder.findViewById(R.id.refund_details_right_root);
        goodsPriceText = (TextView) viewFinder.findViewById(R.id.refund_details_order_total_price);
        payModeText = (TextView) viewFinder.findViewById(R.id.refund_details_pay_type);
        addressLayout = (LinearLayout) viewFinder.findViewById(R.id.refund_details_show_company);
        stepTimeText = (TextView) viewFinder.findViewById(R.id.refund_details_progress_time);
        contactButton = (FrameLayout) viewFinder.findViewById(R.id.refund_details_left_root);
        receiverAddressText = (TextView) viewFinder.findViewById(R.id.refund_details_address);
        errorText = (TextView) viewFinder.findViewById(R.id.refund_details_no_data);
        totalFeeText = (TextView) viewFinder.findViewById(R.id.refund_details_order_final_price);
        orderPriceText = (TextView) viewFinder.findViewById(R.id.refund_details_order_price);
        contentScroll = (ScrollView) viewFinder.findViewById(R.id.refund_details_root);
        sellerNameText = (TextView) viewFinder.findViewById(R.id.refund_details_company);
        progressLabel = (TextView) viewFinder.findViewById(R.id.refund_details_progress);
        toolbar = (Toolbar) viewFinder.findViewById(R.id.id_toolbar);
        carBrandText = (TextView) viewFinder.findViewById(R.id.refund_details_brand);
        stepNumberText = (TextView) viewFinder.findViewById(R.id.refund_details_progress_number);
        sellerLayout = (LinearLayout) viewFinder.findViewById(R.id.refund_details_buy_root);
        contactLabel = (TextView) viewFinder.findViewById(R.id.refund_details_left);
        receiverPhoneText = (TextView) viewFinder.findViewById(R.id.refund_details_phone_number);
        avatarView = (SimpleDraweeView) viewFinder.findViewById(R.id.refund_details_portrait);
        receiverNameText = (TextView) viewFinder.findViewById(R.id.refund_details_nickname);
        loadingLayout = (LinearLayout) viewFinder.findViewById(R.id.refund_details_progress_root);
        // Runs last, after all lookups, so init can read any view field.
        init();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // injector is current only while injectState registers this instance, and the previous
        // notifier is restored after super.onCreate. demandId and isWhole are read before
        // setContentView triggers onViewChanged and initViews.
        final OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        setContentView(R.layout.activity_refund_details);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key; below SDK 5 it goes to onBackPressed before the default
        // handling runs.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyEvent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void setContentView(int i) {
        // Each overload notifies only after the new content is set, so lookups and init run
        // against it.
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
        // Reloads demandId and isWhole from the new intent but does not rebind views or rerun
        // initViews.
        super.setIntent(intent);
        loadData();
    }

    public static class RefundDetailsActivityBuilder
        extends ActivityIntentBuilder<RefundDetailsActivityBuilder>
    {

        public RefundDetailsActivityBuilder(Context context) {
            super(context, RefundDetailsActivity_.class);
        }

        public RefundDetailsActivityBuilder demandId(String demandId) {
            // Writes the key that loadData reads back into demandId.
            return super.extra("demandId", demandId);
        }

        public RefundDetailsActivityBuilder isWhole(boolean isWhole) {
            // Stored as a boolean so that getBoolean in loadData reads it back unchanged.
            return super.extra("isWhole", isWhole);
        }

        @Override
        public void startForResult(int requestCode) {
            // A non-Activity context cannot deliver a result, so the screen is started plainly and
            // requestCode is ignored.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }
}
