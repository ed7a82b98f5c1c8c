/*
 * Binds OfferDetailsActivity to activity_offer_details and its launch extras. onCreate registers
 * this activity on its own notifier and reads demand, sellerId and offerId before the superclass
 * runs, then sets the layout. Every setContentView variant fires the notifier, and onViewChanged
 * looks up the widgets and attaches clicks for seller details, the attachment and the select
 * button. It then calls initViews to start loading. The nested builder launches from a support
 * Fragment and routes results back to it.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.widget.RatingBar;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferDetailsActivity_ extends OfferDetailsActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Fired by the setContentView overrides so that onViewChanged runs after inflation.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    /**
     * Runs while viewHelper is the current static notifier, so the listener registers on this
     * activity's helper.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * Launching is offered only from a support Fragment; chain demand, sellerId and offerId before
     * calling start.
     */
    public static OfferDetailsActivityBuilder builder(Fragment SupportFragment) {
        return new OfferDetailsActivityBuilder(SupportFragment);
    }

    /**
     * Each key is read only if present; a missing key leaves its field untouched, so demand stays
     * null when it isn't passed.
     */
    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("demand")) {
                // demand arrives as a Serializable extra and is cast back to Demand.
                this.demand = ((Demand) extras_.getSerializable("demand"));
            }
            if (extras_.containsKey("sellerId")) {
                this.sellerId = extras_.getString("sellerId");
            }
            if (extras_.containsKey("offerId")) {
                this.offerId = extras_.getString("offerId");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        offerImage = ((SimpleDraweeView) finder.findViewById(R.id.offer_image));
        warrantyText = ((TextView) finder.findViewById(R.id.offer_warranty));
        selectButton = ((TextView) finder.findViewById(R.id.offer_details_select));
        freightText = ((TextView) finder.findViewById(R.id.offer_freight));
        ratingText = ((TextView) finder.findViewById(R.id.seller_rating_text));
        totalPriceText = ((TextView) finder.findViewById(R.id.offer_total_price));
        descText = ((TextView) finder.findViewById(R.id.offer_desc));
        fileLayout = ((LinearLayout) finder.findViewById(R.id.offer_file_layout));
        selectLayout = ((FrameLayout) finder.findViewById(R.id.offer_details_select_layout));
        downloadText = ((TextView) finder.findViewById(R.id.offer_download));
        addTimeText = ((TextView) finder.findViewById(R.id.offer_add_time));
        sellerRating = ((RatingBar) finder.findViewById(R.id.seller_rating));
        fileNameText = ((TextView) finder.findViewById(R.id.offer_file_name));
        offerPrice = ((TextView) finder.findViewById(R.id.offer_price));
        offerTitle = ((TextView) finder.findViewById(R.id.offer_seller_name));
        sellerHeader = ((SimpleDraweeView) finder.findViewById(R.id.seller_header));
        detailsLayout = ((LinearLayout) finder.findViewById(R.id.offer_details_layout));
        sellerName = ((TextView) finder.findViewById(R.id.seller_name));
        // The seller header row is looked up only to receive its click, which opens seller
        // details.
        View view_rl_seller_header = finder.findViewById(R.id.rl_seller_header);
        if (view_rl_seller_header != null) {
            view_rl_seller_header.setOnClickListener(new View.OnClickListener() {

                public void onClick(android.view.View view) {
                    openSellerDetails();
                }
            });
        }
        // Listeners are attached only to views the layout actually has.
        if (downloadText != null) {
            downloadText.setOnClickListener(new View.OnClickListener() {

                public void onClick(android.view.View view) {
                    downloadOrOpenFile();
                }
            });
        }
        if (selectButton != null) {
            selectButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(android.view.View view) {
                    openSelectOffer();
                }
            });
        }
        // Runs last because initViews requests the details that are later bound into these fields.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap the notifier, register and inject extras, run the superclass onCreate, restore the
        // notifier, then inflate. This way the extras are ready before the superclass onCreate
        // runs.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.activity_offer_details);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform version 5, the first back press calls onBackPressed; the event still
        // reaches the default handling.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the extras fields are refreshed; no new request is made.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class OfferDetailsActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OfferDetailsActivityBuilder> {
        private android.support.v4.app.Fragment fragmentSupport_;

        /**
         * The fragment must be attached so that getActivity gives the host used as the context.
         * The fragment is also kept for startForResult.
         */
        public OfferDetailsActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), OfferDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        public OfferDetailsActivityBuilder demand(com.zg.cheyidao.bean.bean.Demand demand) {
            return super.extra("demand", demand);
        }

        public OfferDetailsActivityBuilder sellerId(String sellerId) {
            return super.extra("sellerId", sellerId);
        }

        public OfferDetailsActivityBuilder offerId(String offerId) {
            return super.extra("offerId", offerId);
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to its onActivityResult. Without a
            // fragment an Activity context is used, and any other context starts the screen
            // without a result.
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
