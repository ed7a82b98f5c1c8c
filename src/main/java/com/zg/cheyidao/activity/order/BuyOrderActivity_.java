/*
 * Subclass of BuyOrderActivity that runs initViews as soon as the layout is set, and supplies a
 * builder for starting it from a support Fragment. onCreate swaps in injector as the current
 * notifier for registration and the base onCreate, restores the previous one, then sets
 * activity_order, whose setContentView override triggers onViewChanged. No extras or views are
 * bound here.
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

public final class BuyOrderActivity_
    extends BuyOrderActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Calling setContentView here ends in onViewChanged and initViews, after super.onCreate
        // has run.
        setContentView(R.layout.activity_order);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Before API 5 the back key is not routed to onBackPressed()
        if ((SdkVersionHelper.getSdkInt()< 5)&&(KeyEvent.KEYCODE_BACK == i)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(i, event);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static BuyOrderActivityBuilder createBuilder(Fragment fragment) {
        return new BuyOrderActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds no views; initViews reaches what it needs through PageLoader and the inflater.
        initViews();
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
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }


    public static class BuyOrderActivityBuilder
        extends ActivityIntentBuilder<BuyOrderActivity_.BuyOrderActivityBuilder>
    {

        private final Fragment fragmentSupport_;

        public BuyOrderActivityBuilder(Fragment fragment) {
            // Uses fragment.getActivity() as the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), BuyOrderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Started through the fragment, so the result comes back to that fragment's
            // onActivityResult.
            fragmentSupport_.startActivityForResult(intent, requestCode);
        }

    }

}
