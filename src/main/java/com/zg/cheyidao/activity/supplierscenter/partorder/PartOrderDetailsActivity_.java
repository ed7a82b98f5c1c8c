/*
 * Subclass of PartOrderDetailsActivity that fills in its extras and view fields, then calls its
 * init(). In onCreate it swaps in its own view-change notifier, registers itself and copies four
 * string extras from the intent into the parent's fields, and only then calls super.onCreate.
 * setContentView fires the notifier, which reaches onViewChanged, binds every view field and
 * finally calls init(). The nested IntentBuilder_ writes the same four extra keys, so callers
 * launch the screen through intent(...) and its chained setters.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartOrderDetailsActivity_ extends PartOrderDetailsActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier: the listener registered in init_ lands here, and each setContentView
     * overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that registerOnViewChangedListener in init_ targets
        // this instance's notifier. The previous one is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the parent's onCreate already sees orderId
        // and the other fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content triggers onViewChanged, which binds the views and then runs init().
        setContentView(R.layout.activity_part_order_details);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so views are looked up again whenever the content
        // is replaced.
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

    public static PartOrderDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new PartOrderDetailsActivity_.IntentBuilder_(context);
    }

    /**
     * Launching from a support Fragment lets startForResult deliver the result to that fragment.
     */
    public static PartOrderDetailsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new PartOrderDetailsActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 a first, non-repeated Back press is routed to onBackPressed by hand. The key
        // is still passed to super afterwards.
        if (((SdkVersionHelper.getSdkInt()) < 5) && (keyCode == (KeyEvent.KEYCODE_BACK))&& ((event.getRepeatCount()) == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type; an id missing from the layout leaves that field
        // null, and a view of another type throws ClassCastException.
        llPartorderNote = ((LinearLayout) hasViews.findViewById(R.id.ll_partorder_note));
        rlOrderNoteDetail = ((RelativeLayout) hasViews.findViewById(R.id.rl_order_note_detail));
        tvOrderShippingfee = ((TextView) hasViews.findViewById(R.id.tv_order_shippingfee));
        btnPartorderdetailEnsureprice = ((RelativeLayout) hasViews.findViewById(R.id.btn_partorderdetail_ensureprice));
        llPartorderSend = ((LinearLayout) hasViews.findViewById(R.id.ll_partorder_send));
        tvCommodityOrderPhone = ((TextView) hasViews.findViewById(R.id.tv_commodity_order_phone));
        tvPartorderConnect = ((TextView) hasViews.findViewById(R.id.tv_partorder_connect));
        rlOrderNote = ((RelativeLayout) hasViews.findViewById(R.id.rl_order_note));
        tvOrderDetailName = ((TextView) hasViews.findViewById(R.id.tv_order_detail_name));
        tvCommodityGoodTotal = ((TextView) hasViews.findViewById(R.id.tv_commodity_good_total));
        tvOrderBuynum = ((TextView) hasViews.findViewById(R.id.tv_order_buynum));
        tvCommodityGoodTotalNum = ((TextView) hasViews.findViewById(R.id.tv_commodity_good_total_num));
        tvOrderDetailNote = ((TextView) hasViews.findViewById(R.id.tv_order_detail_note));
        partorderWarning = ((RelativeLayout) hasViews.findViewById(R.id.partorder_warning));
        rlPartOrderShipfee = ((RelativeLayout) hasViews.findViewById(R.id.rl_part_order_shipfee));
        tvOrderShippingcompanyy = ((TextView) hasViews.findViewById(R.id.tv_order_shippingcompanyy));
        tvPartorderBtnRefund = ((TextView) hasViews.findViewById(R.id.tv_partorder_btn_refund));
        imgCommodityGood = ((ImageView) hasViews.findViewById(R.id.img_commodity_good));
        tvPartorderdetailPrice = ((TextView) hasViews.findViewById(R.id.tvPartorderdetailPrice));
        tvCommodityTotalGoodNum = ((TextView) hasViews.findViewById(R.id.tv_commodity_total_good_num));
        tvOrderShippingcode = ((TextView) hasViews.findViewById(R.id.tv_order_shippingcode));
        tvPartorderWarning = ((TextView) hasViews.findViewById(R.id.tv_partorder_warning));
        tvCommodityOrderAddress = ((TextView) hasViews.findViewById(R.id.tv_commodity_order_address));
        tvCommodityGood = ((TextView) hasViews.findViewById(R.id.tv_commodity_good));
        tvPartorderBtnCommit = ((TextView) hasViews.findViewById(R.id.tv_partorder_btn_commit));
        rlPartorderConnect = ((RelativeLayout) hasViews.findViewById(R.id.rl_partorder_connect));
        llPartorderdetailBottom = ((LinearLayout) hasViews.findViewById(R.id.ll_partorderdetail_bottom));
        tvCommodityGoodrate = ((TextView) hasViews.findViewById(R.id.tv_commodity_goodrate));
        llPartorderMain = ((LinearLayout) hasViews.findViewById(R.id.ll_partorder_main));
        btnPartorderdetailRefund = ((RelativeLayout) hasViews.findViewById(R.id.btn_partorderdetail_refund));
        // init() runs only after every field above has been assigned, so it can use all of them.
        init();
    }

    private void injectExtras_() {
        // Launching without extras leaves all four fields at their defaults. A key is copied only
        // when present, so absent keys keep earlier values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_STATE_VALUE_EXTRA)) {
                orderStateValue = extras_.getString(ORDER_STATE_VALUE_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(ROLE_TYPE_EXTRA)) {
                roleType = extras_.getString(ROLE_TYPE_EXTRA);
            }
            if (extras_.containsKey(ORDER_STATE_EXTRA)) {
                orderState = extras_.getString(ORDER_STATE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-runs injection; keys the new intent lacks keep the values from the
        // previous one.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * These key names are shared by injectExtras_ and the builder setters below, so the two sides
     * stay in agreement.
     */
    public static final String ORDER_STATE_VALUE_EXTRA = "orderStateValue";
    public static final String ORDER_ID_EXTRA = "orderId";
    public static final String ROLE_TYPE_EXTRA = "roleType";
    public static final String ORDER_STATE_EXTRA = "orderState";

    public static class IntentBuilder_
            extends ActivityIntentBuilder<PartOrderDetailsActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PartOrderDetailsActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), PartOrderDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Results go to the fragment first, then to an Activity context. A non-Activity
            // context can only start the screen with no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        /**
         * Each setter stores one extra under its key and returns the builder for chaining.
         */
        public PartOrderDetailsActivity_.IntentBuilder_ orderStateValue(String orderStateValue) {
            return super.extra(ORDER_STATE_VALUE_EXTRA, orderStateValue);
        }

        public PartOrderDetailsActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        public PartOrderDetailsActivity_.IntentBuilder_ roleType(String roleType) {
            return super.extra(ROLE_TYPE_EXTRA, roleType);
        }

        public PartOrderDetailsActivity_.IntentBuilder_ orderState(String orderState) {
            return super.extra(ORDER_STATE_EXTRA, orderState);
        }

    }

}
