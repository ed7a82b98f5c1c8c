/*
 * Provides the lifecycle wiring for TimeOutActiveFragment. In onCreate it registers with
 * viewBinder and fills storeId from the arguments. onCreateView keeps the base class view or
 * inflates fragment_default_active_layout. onViewCreated notifies viewBinder, and the resulting
 * onViewChanged call runs initViews. The static builder packs storeId into the arguments Bundle of
 * a new instance.
 */
package com.zg.cheyidao.fragment.active;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeOutActiveFragment_
    extends TimeOutActiveFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    /**
     * Receives this fragment's registration in onCreate and calls it back from onViewCreated.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static TimeOutActiveFragmentBuilder builder() {
        return new TimeOutActiveFragmentBuilder();
    }

    private void restoreArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("storeId")) {
                // Missing arguments or a missing key leave storeId untouched.
                storeId = args_.getString("storeId");
            }
        }
    }

    private void initFromArguments(Bundle savedInstanceState_) {
        restoreArguments();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater_, final ViewGroup container_, final Bundle savedInstanceState_) {
        rootView = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView == null) {
            // Inflated without attaching to container, since the framework adds the returned view
            // itself.
            rootView = inflater_.inflate(R.layout.fragment_default_active_layout, container_, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view_, final Bundle savedInstanceState_) {
        super.onViewCreated(view_, savedInstanceState_);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder_) {
        // initViews runs on every new view, so each view recreation builds a fresh PageLoader and
        // refreshes.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        // Swapping the current notifier in and back out limits the registration to viewBinder.
        OnViewChangedNotifier previousViewBinder_ = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        initFromArguments(savedInstanceState_) ;
        super.onCreate(savedInstanceState_);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder_);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so lookups return null
        // then.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class TimeOutActiveFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<TimeOutActiveFragmentBuilder, TimeOutActiveFragment> {

        @Override
        public TimeOutActiveFragment build() {
            TimeOutActiveFragment_ fragment_ = new TimeOutActiveFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TimeOutActiveFragmentBuilder storeId(String storeId) {
            // Stored as a string under the storeId key, which is the key restoreArguments looks
            // up.
            args.putString("storeId", storeId);
            return this;
        }
    }
}
