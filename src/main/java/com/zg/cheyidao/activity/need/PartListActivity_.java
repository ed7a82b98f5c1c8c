/*
 * Launch and setup subclass for PartListActivity. Its builder writes the three extras and onCreate
 * reads them, swapping in its own notifier while the superclass is created. It then sets the
 * layout, and the resulting notification calls initFragments with the fields already filled.
 */
package com.zg.cheyidao.activity.need;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads the "brandId", "brandName" and "partCode" extras before onCreate, sets activity_fragment
 * and calls initFragments once the layout is set.
 */
public final class PartListActivity_ extends PartListActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static PartListActivityBuilder intentBuilder(Context context) {
        return new PartListActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initFragments();
    }

    @Override
    public void onCreate(Bundle instanceState) {
        // The static notifier is replaced so registration goes to this instance's injector; the
        // old one is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate and before the layout notifies, so initFragments
        // never sees unset fields when extras are present.
        readExtras();
        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_fragment);
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras bundle all three fields stay null; a missing key likewise yields null
        // from getString.
        if (extras_ != null) {
            brandId = extras_.getString("brandId");
            brandName = extras_.getString("brandName");
            partCode = extras_.getString("partCode");
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so any later call reruns initFragments and adds
        // another fragment.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    public static class PartListActivityBuilder extends ActivityIntentBuilder<PartListActivityBuilder> {

        public PartListActivityBuilder(Context context) {
            super(context, PartListActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A context that is not an Activity uses plain startActivity; requestCode is then
            // ignored and no result comes back.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        /**
         * The keys must match readExtras exactly, and each setter returns the builder for
         * chaining.
         */
        public PartListActivityBuilder brandId(String brandId) {
            return super.extra("brandId", brandId);
        }

        public PartListActivityBuilder brandName(String brandName) {
            return super.extra("brandName", brandName);
        }

        public PartListActivityBuilder partCode(String partCode) {
            return super.extra("partCode", partCode);
        }
    }
}
