/*
 * Subclass of SelectOfferActivity that copies the "demand" and "offer" intent extras into its
 * fields, binds the layout's views and click listeners, and offers an intent builder for starting
 * it. onCreate registers this activity with its own notifier, reads the extras, runs the base
 * onCreate and then sets the layout. Setting the layout notifies onViewChanged, which binds the
 * fields and finally calls initData. A later setIntent re-reads the extras.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.Offer;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectOfferActivity_ extends SelectOfferActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration inside init attaches to it. The
        // previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init runs before super.onCreate, so demand and offer are already set when the base
        // class's setup runs.
        this.init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the overridden setContentView, which fires onViewChanged. So views are
        // bound, and the default address is requested, only from this point on.
        setContentView(com.zg.cheyidao.R.layout.activity_select_offer);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies. Replacing the content therefore binds the views
        // again and reruns initData, which issues another address request.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent's demand and offer replace the stored ones. Keys absent from the new intent
        // leave the previous values in place.
        super.setIntent(newIntent);
        loadExtras();
    }


    public static SelectOfferIntentBuilder intentBuilder(Context context) {
        return new SelectOfferIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null for ids missing from the layout. Only the two clickable views
        // are null-checked; the text fields are assigned as returned.
        nameText = ((TextView) hasViews.findViewById(com.zg.cheyidao.R.id.tv_name));
        phoneText = ((TextView) hasViews.findViewById(com.zg.cheyidao.R.id.tv_phone_num));
        addressLayout = ((LinearLayout) hasViews.findViewById(com.zg.cheyidao.R.id.ll_address_layout));
        changeAddressButton = ((TextView) hasViews.findViewById(com.zg.cheyidao.R.id.select_offer_change_address));
        addressText = ((TextView) hasViews.findViewById(com.zg.cheyidao.R.id.tv_address));
        if (changeAddressButton != null) {
            changeAddressButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    onChangeAddressClick();
                }
            });
        }
        View view_ctrl = hasViews.findViewById(com.zg.cheyidao.R.id.select_offer_submit);
        if (view_ctrl != null) {
            view_ctrl.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    onSubmitClick();
                }
            });
        }
        // Called last so the address callback finds nameText, addressText, phoneText and the
        // layout already bound.
        initData();
    }

    public static SelectOfferIntentBuilder intentBuilder(Fragment supportFragment) {
        return new SelectOfferIntentBuilder(supportFragment);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        // Extras are null when the intent carries none; demand and offer then keep their current
        // values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("demand")) {
                this.demand = (Demand) extras_.getSerializable("demand");
            }
            if (extras_.containsKey("offer")) {
                this.offer = (Offer) extras_.getSerializable("offer");
            }
        }
    }

    @Override
    public boolean onKeyDown(int _keyCode, KeyEvent _keyEvent) {
        // Before API level 5 the framework does not call onBackPressed itself
        if ((SdkVersionHelper.getSdkInt() < 5) && (_keyCode == KeyEvent.KEYCODE_BACK) && (_keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(_keyCode, _keyEvent);
    }

    /**
     * Builds an intent for SelectOfferActivity_ carrying "demand" and "offer" extras. When it is
     * created from a fragment, it keeps that fragment so results return to it.
     */
    public static class SelectOfferIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SelectOfferIntentBuilder> {
        private android.support.v4.app.Fragment fragmentSupport_;

        public SelectOfferIntentBuilder(android.content.Context context) {
            super(context, SelectOfferActivity_.class);
        }

        public SelectOfferIntentBuilder(android.support.v4.app.Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), SelectOfferActivity_.class);
            fragmentSupport_ = fragment;
        }

        public SelectOfferIntentBuilder demand(Demand demand) {
            return super.extra("demand", demand);
        }

        public SelectOfferIntentBuilder offerDetails(com.zg.cheyidao.bean.bean.OfferDetails offerDetails) {
            return super.extra("offer", offerDetails);
        }

        /**
         * A result is delivered to the fragment if one was given, else to the context if it is an
         * Activity. Any other context can only start the screen, so requestCode is dropped.
         */
        @Override
        public void startForResult(int requestCode) {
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
