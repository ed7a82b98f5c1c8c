/*
 * Subclass that fills in OrderDetailsActivity at runtime. onCreate reads the demandId and isWhole
 * extras into demandId and isSeller, then sets the order-details layout, which makes onViewChanged
 * look up each view into its field and call initViews. The injector notifier is the shared link:
 * onCreate makes it current just long enough for injectState to register this activity with it,
 * and every setContentView overload fires it afterwards. The view fields are therefore null until
 * the layout is set, which happens after super.onCreate has returned. OrderDetailsBuilder builds
 * the intent that carries the two extras.
 */
package com.zg.cheyidao.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;

public final class OrderDetailsActivity_ extends OrderDetailsActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Notifier owned by this activity; it holds the registered listener and is fired after each
     * setContentView so the view lookups run again against the new content.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Entry point for callers: returns a builder whose intent targets this subclass, so the
     * injection below runs.
     */
    public static OrderDetailsBuilder builder(Context context) {
        return new OrderDetailsBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before; it is kept so it can be
        // restored once super.onCreate has returned, and meanwhile the registration in injectState
        // goes to injector.
        org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Set last, so onViewChanged and initViews run with the extras already loaded.
        setContentView(R.layout.activity_order_details);
    }

    private void injectState(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Copies only keys that are present; a missing key leaves the field at the value it already
     * had, and a null extras bundle changes nothing. The isWhole key fills isSeller.
     */
    private void loadExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("demandId")) {
                this.demandId = extras_.getString("demandId");
            }
            if (extras_.containsKey("isWhole")) {
                this.isSeller = extras_.getBoolean("isWhole");
            }
        }
    }

    @Override()
    public void setIntent(Intent newIntent) {
        // Reloading after super means getIntent now returns newIntent, so its extras overwrite the
        // fields; keys absent from the new intent keep their old values.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void setContentView(View view,
                               ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Firing only after super has set the content means findViewById in onViewChanged searches
        // the new view tree.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the Back key. On its first press, not an auto-repeat, onBackPressed is
        // called when the SDK version is below 5, and the event still goes on to super.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5
                && keyCode == 4
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override()
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Each lookup is cast to the type its field declares, and an id absent from the layout
        // leaves that field null. initViews runs only after every field below is assigned, so it
        // may use any of them.
        this.addressLayout = ((FrameLayout) finder.findViewById(R.id.address_layout));
        this.logisticsTelView = ((TextView) finder.findViewById(R.id.logistics_num));
        this.addressView = ((TextView) finder.findViewById(R.id.tv_address));
        this.sellerNameView = ((TextView) finder.findViewById(R.id.seller_name));
        this.provinceView = ((TextView) finder.findViewById(R.id.label_area));
        this.subsidyView = ((TextView) finder.findViewById(R.id.ticket_price));
        this.titleView = ((TextView) finder.findViewById(R.id.demand_title));
        this.actionsLayout = ((LinearLayout) finder.findViewById(R.id.order_action_layout));
        this.detailRow = ((LinearLayout) finder.findViewById(R.id.demand_layout));
        this.refundPriceView = ((TextView) finder.findViewById(R.id.total_receipt));
        this.logisticsLayout = ((LinearLayout) finder.findViewById(R.id.logistics_layout));
        this.carBrandView = ((TextView) finder.findViewById(R.id.label_brand));
        this.avatarView = ((SimpleDraweeView) finder.findViewById(R.id.seller_header));
        this.secondActionText = ((TextView) finder.findViewById(R.id.order_right_action_text));
        this.secondActionFrame = ((FrameLayout) finder.findViewById(R.id.order_right_action_layout));
        this.payPriceView = ((TextView) finder.findViewById(R.id.total_price));
        this.priceView = ((TextView) finder.findViewById(R.id.offer_price));
        this.numberView = ((TextView) finder.findViewById(R.id.demand_num));
        this.firstActionFrame = ((FrameLayout) finder.findViewById(R.id.order_left_action_layout));
        this.payModeView = ((TextView) finder.findViewById(R.id.pay_type));
        this.contactNameView = ((TextView) finder.findViewById(R.id.tv_name));
        this.firstActionText = ((TextView) finder.findViewById(R.id.order_left_action_text));
        this.contactPhoneView = ((TextView) finder.findViewById(R.id.tv_phone_num));
        this.refundLayout = ((LinearLayout) finder.findViewById(R.id.total_receipt_layout));
        this.secondActionClickFrame = ((FrameLayout) finder.findViewById(R.id.order_right_action));
        this.logisticsCompanyView = ((TextView) finder.findViewById(R.id.logistics_company));
        this.totalFeeView = ((TextView) finder.findViewById(R.id.fact_price));
        this.paymentLayout = ((LinearLayout) finder.findViewById(R.id.pay_info_layout));
        this.initViews();
    }

    public static class OrderDetailsBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderDetailsBuilder> {
        public OrderDetailsBuilder(android.content.Context context) {
            super(context, OrderDetailsActivity_.class);
        }

        /**
         * Stored under demandId, the same key loadExtras reads.
         */
        public OrderDetailsBuilder demandId(String demandId) {
            return super.extra("demandId", demandId);
        }

        /**
         * Stored under isWhole, which loadExtras reads into isSeller.
         */
        public OrderDetailsBuilder isWhole(boolean isWhole) {
            return super.extra("isWhole", isWhole);
        }

        @Override
        public void startForResult(int requestCode) {
            // A result can only come back to an Activity; from any other context the intent is
            // started plainly and requestCode is dropped.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
