/*
 * Wires the purchase-detail activity to its layout and Intent: onCreate reads demandId and isWhole
 * from the extras, then setting activity_details triggers onViewChanged, which looks up every view
 * field, hooks the add-offer and contact-buyer clicks and calls initPresenters. Because of this
 * order, the extras are read before the base class's onCreate, and the loading dialog and
 * presenter exist only once the content view is set. BuyDetailsIntentBuilder writes the same extra
 * keys and can start the screen from a Context or a support Fragment.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyDetailsActivity_ extends BuyDetailsActivity
    implements HasViews, OnViewChangedListener {


    /**
     * Notifier for this instance; each setContentView variant fires it, rerunning onViewChanged.
     */
    private final OnViewChangedNotifier lifecycleHelper2_ = new OnViewChangedNotifier();

    public static BuyDetailsIntentBuilder builder(Context context) {
        return new BuyDetailsIntentBuilder(context);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    /**
     * Builder whose results return to the given fragment instead of its activity.
     */
    public static BuyDetailsIntentBuilder builder(Fragment fragment) {
        return new BuyDetailsIntentBuilder(fragment);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {

            // Missing keys leave the fields unchanged: demandId stays null and isWhole false on
            // the first read.
            if (extras.containsKey("demandId")) {
                demandId = extras.getString("demandId");
            }
            if (extras.containsKey("isWhole")) {
                isWhole = extras.getBoolean("isWhole");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier makes initFromBundle register this activity with
        // lifecycleHelper2_; the earlier notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper2_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_details);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platforms below API level 5 the back key is sent to onBackPressed explicitly before
        // the normal key handling.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper2_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper2_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper2_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the Intent refreshes demandId and isWhole from it.
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        addOfferText = (TextView) hasViews.findViewById(R.id.buy_add_offer);
        // The contact text view is kept only locally, for its click listener.
        View view_buy_details_bottom_contact_buyer_txt = hasViews.findViewById(R.id.buy_details_bottom_contact_buyer_txt);
        contactBuyerLayout = (FrameLayout) hasViews.findViewById(R.id.buy_details_bottom_contact_buyer);
        statusText = (TextView) hasViews.findViewById(R.id.buy_details_status_text);
        areaText = (TextView) hasViews.findViewById(R.id.buy_label_area);
        statusLayout = (FrameLayout) hasViews.findViewById(R.id.buy_status_layout);
        titleText = (TextView) hasViews.findViewById(R.id.buy_title);
        brandText = (TextView) hasViews.findViewById(R.id.buy_label_brand);
        bottomLayout = (LinearLayout) hasViews.findViewById(R.id.buy_details_bottom);
        detailsLayout = (FrameLayout) hasViews.findViewById(R.id.buy_details_layout);
        offerDetailsLayout = (FrameLayout) hasViews.findViewById(R.id.buy_offer_details_layout);
        demandNumberText = (TextView) hasViews.findViewById(R.id.buy_demand_num);
        addOfferLayout = (FrameLayout) hasViews.findViewById(R.id.buy_add_offer_layout);

        // Each listener is attached only when its view exists in the layout.
        if (addOfferText != null) {
            addOfferText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openEditOffer();
                }
            });
        }
        if (view_buy_details_bottom_contact_buyer_txt != null) {
            view_buy_details_bottom_contact_buyer_txt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCallDialog();
                }
            });
        }
        // Runs after every view field is assigned, and again on each later setContentView,
        // replacing the dialog and presenter.
        initPresenters();
    }

    public static class BuyDetailsIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<BuyDetailsIntentBuilder> {
        private android.support.v4.app.Fragment fragmentSupport_;

        public BuyDetailsIntentBuilder(android.content.Context context) {
            super(context, BuyDetailsActivity_.class);
        }

        public BuyDetailsIntentBuilder(android.support.v4.app.Fragment fragment) {
            // The fragment must be attached, since its activity supplies the Context.
            super(fragment.getActivity(), BuyDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        public BuyDetailsIntentBuilder demandId(String demandId) {
            // demandId and isWhole use the same keys that readIntentExtras looks for.
            return super.extra("demandId", demandId);
        }

        public BuyDetailsIntentBuilder isWhole(boolean isWhole) {
            return super.extra("isWhole", isWhole);
        }

        @Override
        public void startForResult(int requestCode) {
            // Order of choice: fragment, then Activity context, then a plain start that returns no
            // result.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
