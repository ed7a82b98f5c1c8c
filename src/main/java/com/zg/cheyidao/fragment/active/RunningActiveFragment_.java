/*
 * Drives RunningActiveFragment through its lifecycle. storeId is read from the arguments during
 * onCreate, and the view is either the base class's or an inflated fragment_default_active_layout.
 * onViewCreated notifies viewBinder, so onViewChanged calls initViews after the view exists.
 * builder() returns a builder whose storeId setter writes into the arguments that onCreate later
 * reads.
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

public final class RunningActiveFragment_
    extends RunningActiveFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    /**
     * Becomes the current notifier during onCreate, so this fragment registers on it and is called
     * back from onViewCreated.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static RunningActiveFragmentBuilder builder() {
        return new RunningActiveFragmentBuilder();
    }

    private void restoreArguments() {
        Bundle args_ = getArguments();
        // With no arguments or no storeId key, storeId keeps its current value.
        if (args_ != null) {
            if (args_.containsKey("storeId")) {
                storeId = args_.getString("storeId");
            }
        }
    }

    private void initFromArguments(Bundle savedInstanceState_) {
        // Registration must happen while viewBinder is current, which onCreate arranges around
        // this call.
        restoreArguments();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater_, final ViewGroup container_, final Bundle savedInstanceState_) {
        rootView = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView == null) {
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
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        OnViewChangedNotifier previousViewBinder_ = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        initFromArguments(savedInstanceState_) ;
        super.onCreate(savedInstanceState_);
        // Restores the notifier that was current before, keeping the swap local to this onCreate.
        OnViewChangedNotifier.replaceNotifier(previousViewBinder_);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // Null outside the lifetime of rootView, that is, before onCreateView or after
        // onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class RunningActiveFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<RunningActiveFragmentBuilder, RunningActiveFragment> {

        @Override
        public RunningActiveFragment build() {
            RunningActiveFragment_ fragment_ = new RunningActiveFragment_();
            // The arguments are set on the new instance, so they are in place before it is
            // attached.
            fragment_.setArguments(args);
            return fragment_;
        }

        public RunningActiveFragmentBuilder storeId(String storeId) {
            args.putString("storeId", storeId);
            return this;
        }
    }
}
