/*
 * Subclass of RequireBrandSelectActivity that fills its fields from intent extras and binds
 * titleView before the selection flow starts. onCreate registers this activity with its own
 * notifier. It also copies the extras VINString, demand, transBrandPic, transBrand and
 * transBrandId into the matching fields before super.onCreate. So they are already set when
 * setContentView fires onViewChanged, which binds titleView and calls initFragments. The nested
 * builder creates the launching intent and can set the three trans-brand extras, but it has no
 * setter for VINString or demand.
 */
package com.zg.cheyidao.activity.need;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Demand;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequireBrandSelectActivity_
    extends RequireBrandSelectActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Entry point for launching this screen. The returned builder's intent targets
     * RequireBrandSelectActivity_.
     */
    public static RequireBrandSelectBuilder createIntentBuilder(Context context) {
        return new RequireBrandSelectBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each key is copied only when present, so a missing extra leaves the field as it was. An
     * intent with no extras changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("VINString")) {
                this.vinString = extras_.getString("VINString");
            }
            if (extras_.containsKey("demand")) {
                this.demand = ((Demand) extras_.getSerializable("demand"));
            }
            if (extras_.containsKey("transBrandPic")) {
                this.transBrandPic = extras_.getString("transBrandPic");
            }
            if (extras_.containsKey("transBrand")) {
                this.transBrand = extras_.getString("transBrand");
            }
            if (extras_.containsKey("transBrandId")) {
                this.transBrandId = extras_.getString("transBrandId");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = ((TextView) hasViews.findViewById(R.id.tv_require_title));
        initFragments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap lets the static registration in initInjection attach to this
        // instance's notifier. The previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged. Extras are therefore already injected
        // when initFragments reads vinString and transBrandId.
        setContentView(R.layout.layout_requirements_brand_main);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a first, unrepeated back press is routed to onBackPressed. On every level
        // the key then reaches the parent class's back-stack handling.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // A replacement intent updates the extra fields, but the fragments built in initFragments
        // are not rebuilt. Only later reads of those fields see the new values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class RequireBrandSelectBuilder extends ActivityIntentBuilder<RequireBrandSelectBuilder> {

        public RequireBrandSelectBuilder(Context context) {
            super(context, RequireBrandSelectActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A result can be delivered only to an Activity. From any other Context the intent is
            // started plainly and requestCode is ignored.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        /**
         * Each setter stores one string extra under the key that injectExtras_ reads back.
         */
        public RequireBrandSelectBuilder transBrandId(String transBrandId) {
            return super.extra("transBrandId", transBrandId);
        }

        public RequireBrandSelectBuilder transBrand(String transBrand) {
            return super.extra("transBrand", transBrand);
        }

        public RequireBrandSelectBuilder transBrandPic(String transBrandPic) {
            return super.extra("transBrandPic", transBrandPic);
        }
    }

}
