/*
 * Subclass that sets up WholeHallOrderActivity. onCreate registers it with its own injector and
 * sets the order layout, and the resulting notification calls initViews. No extras are read. The
 * only builder is tied to a support Fragment, so the activity is started for a result through that
 * fragment.
 */
package com.zg.cheyidao.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WholeHallOrderActivity_ extends WholeHallOrderActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Fired by each setContentView overload; it calls onViewChanged on this activity.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static WholeHallOrderBuilder fragmentBuilder(Fragment fragment) {
        return new WholeHallOrderBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes injector current so injectState registers with it, then restores the earlier
        // notifier once super.onCreate is done.
        OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // The layout is set only after super.onCreate; each setContentView overload then runs
        // injector.notifyViewChanged on this activity.
        setContentView(R.layout.activity_order);
    }

    private void injectState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view,
                               ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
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
        // Back key (code 4) on its first press calls onBackPressed when SdkVersionHelper.getSdkInt() is below
        // 5. The event is still passed to super.
        if (SdkVersionHelper.getSdkInt() < 5
                && keyCode == 4
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // No fields are bound here, so initViews runs straight after the layout is set.
        this.initViews();
    }


    public static class WholeHallOrderBuilder
        extends ActivityIntentBuilder<WholeHallOrderActivity_.WholeHallOrderBuilder>
    {

        /**
         * The fragment whose startActivityForResult is used, so the result goes back to that
         * fragment.
         */
        private final Fragment fragmentSupport_;

        public WholeHallOrderBuilder(Fragment fragment) {
            // The intent's context is the fragment's activity; getActivity returns null when the
            // fragment is not attached.
            super(fragment.getActivity(), WholeHallOrderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starts through the fragment in every case, never through the context.
            fragmentSupport_.startActivityForResult(intent, requestCode);
        }

    }

}
