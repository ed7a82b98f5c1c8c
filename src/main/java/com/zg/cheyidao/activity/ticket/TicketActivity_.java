/*
 * Subclass of TicketActivity with no extras and no view lookups. onCreate registers it with its
 * own notifier, runs the base onCreate and sets the ticket layout. The resulting notification
 * calls onViewChanged, which runs initViews. Its builder launches from a support Fragment, so any
 * result returns to that fragment.
 */
package com.zg.cheyidao.activity.ticket;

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

public final class TicketActivity_
    extends TicketActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Launch entry that takes the calling fragment rather than a context.
     */
    public static TicketIntentBuilder builder(Fragment fragment) {
        return new TicketIntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in inject attaches here, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers initViews, after the base onCreate has run.
        setContentView(R.layout.activity_ticket);
    }

    /**
     * Only registration is needed; this activity reads no extras.
     */
    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed() on API levels below 5
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initViews();
    }

    public static class TicketIntentBuilder extends ActivityIntentBuilder<TicketIntentBuilder> {

        private Fragment fragmentSupport_;

        /**
         * Uses the fragment's host activity as the context, so the fragment must be attached when
         * the builder is created.
         */
        public TicketIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), TicketActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starting through the fragment delivers onActivityResult to that fragment rather than its
         * activity, with any options set on the builder.
         */
        @Override
        public void startForResult(int requestCode) {
            fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
        }
    }

}
