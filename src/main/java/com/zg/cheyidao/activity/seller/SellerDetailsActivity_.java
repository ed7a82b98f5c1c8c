/*
 * Subclass of SellerDetailsActivity that reads the sellerId extra, inflates the layout, looks up
 * every view field and then calls initViews; it also offers an intent builder for launching. In
 * onCreate it makes its own notifier current, registers itself and loads extras, runs the base
 * onCreate, and restores the previous notifier. It then sets the content view. Each setContentView
 * overload fires notifyViewChanged, which calls onViewChanged to bind fields and run initViews. So
 * sellerId is already loaded when initViews builds the seller-scoped fragments.
 */
package com.zg.cheyidao.activity.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellerDetailsActivity_
    extends SellerDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; listeners registered while it is the current notifier are called when
     * this activity's content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Launch entry: builder(context).sellerId(id) fills the extra that loadExtras reads.
     */
    public static SellerDetailsIntentBuilder builder(Context context) {
        return new SellerDetailsIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current routes the registration inside inject to this instance.
        // Restoring afterward leaves the static current notifier as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content last triggers onViewChanged, so initViews runs only after the base
        // onCreate has finished.
        setContentView(R.layout.activity_seller_details);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Every overload notifies, so views are bound and initViews runs however the content is set.
     */
    @Override
    public void setContentView(int layoutResID) {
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

    /**
     * Reloads sellerId from a replacement intent, but only overwrites it when that intent carries
     * the key.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed() on API levels below 5
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * sellerId stays null when there are no extras or no "sellerId" key.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null && extras_.containsKey("sellerId")) {
            sellerId = extras_.getString("sellerId");
        }
    }

    /**
     * Fields are bound before initViews because it uses them immediately. A missing id leaves a
     * null field, and a mismatched view type throws on the cast.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        name = (TextView) hasViews.findViewById(R.id.seller_details_name);
        score = (TextView) hasViews.findViewById(R.id.seller_details_score);
        type = (TextView) hasViews.findViewById(R.id.seller_details_type);
        toolbar = (Toolbar) hasViews.findViewById(R.id.seller_details_toolbar);
        viewPager = (ViewPager) hasViews.findViewById(R.id.seller_details_images);
        tabGroup = (RadioGroup) hasViews.findViewById(R.id.seller_details_tab);
        clickNumber = (TextView) hasViews.findViewById(R.id.seller_details_click_number);
        portrait = (SimpleDraweeView) hasViews.findViewById(R.id.seller_details_portrait);
        address = (TextView) hasViews.findViewById(R.id.seller_details_address);
        pageIndicator = (TextView) hasViews.findViewById(R.id.seller_details_images_page);
        initViews();
    }

    /**
     * Builds intents that target this subclass, so the extras and view binding above take effect.
     */
    public static class SellerDetailsIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SellerDetailsIntentBuilder> {
        public SellerDetailsIntentBuilder(android.content.Context context) {
            super(context, SellerDetailsActivity_.class);
        }

        /**
         * Uses the same "sellerId" key that loadExtras reads.
         */
        public SellerDetailsIntentBuilder sellerId(String sellerId) {
            return super.extra("sellerId", sellerId);
        }

        /**
         * Only an Activity context can receive a result. Any other context starts the activity
         * plainly, and the request code is dropped.
         */
        @Override
        public void startForResult(int requestCode) {
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
