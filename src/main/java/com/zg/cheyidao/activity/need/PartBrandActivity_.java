/*
 * Subclass that wires the layout step for PartBrandActivity. onCreate installs its own
 * OnViewChangedNotifier, registers itself and restores the previous notifier after super.onCreate.
 * Setting the layout then sends the notification, which calls initFragments.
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
 * Sets activity_fragment and calls initFragments once the layout is set.
 */
public final class PartBrandActivity_ extends PartBrandActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Entry point for launching; the intent targets PartBrandActivity_.
     */
    public static PartBrandActivityBuilder intentBuilder(Context context) {
        return new PartBrandActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initFragments();
    }

    @Override
    public void onCreate(Bundle instanceState) {
        // The static notifier is swapped so the registration lands on this instance's injector and
        // not on another activity's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so initFragments sees a fully created activity.
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so each further call runs initFragments again
        // and adds another fragment.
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

    public static class PartBrandActivityBuilder extends ActivityIntentBuilder<PartBrandActivityBuilder> {

        public PartBrandActivityBuilder(Context context) {
            super(context, PartBrandActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A context that is not an Activity falls back to plain startActivity, which ignores
            // requestCode and returns no result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }
    }
}
