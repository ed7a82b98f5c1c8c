/*
 * Connects CancelActiveFragment to the fragment lifecycle. onCreate copies storeId out of the
 * arguments, and onCreateView falls back to fragment_default_active_layout when the base class
 * gives no view. onViewCreated fires viewBinder, whose callback onViewChanged hooks up
 * btn_edit_active and then calls initViews, so loading starts only once views can be found. The
 * nested builder creates instances with storeId stored in their arguments.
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

public final class CancelActiveFragment_
    extends CancelActiveFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static CancelActiveFragmentBuilder builder() {
        return new CancelActiveFragmentBuilder();
    }

    /**
     * A null Bundle or an absent key leaves storeId as it was.
     */
    private void restoreArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("storeId")) {
                storeId = args_.getString("storeId");
            }
        }
    }

    private void initFromArguments(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreArguments();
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
        {
            // If the layout has no btn_edit_active, no listener is attached and binding goes on.
            View view_ = finder_.findViewById(R.id.btn_edit_active);
            if (view_ != null) {
                view_.setOnClickListener(new CancelActiveEditClickListener(this));
            }
        }
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        // viewBinder is made current so the registration in initFromArguments lands on it, and the
        // earlier notifier is put back after super.onCreate.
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
        // Searches only rootView, so it yields null before onCreateView and after onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class CancelActiveFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<CancelActiveFragmentBuilder, CancelActiveFragment> {

        @Override
        public CancelActiveFragment build() {
            CancelActiveFragment_ fragment_ = new CancelActiveFragment_();
            // These arguments are what restoreArguments reads in onCreate, also when the system
            // recreates the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CancelActiveFragmentBuilder storeId(String storeId) {
            args.putString("storeId", storeId);
            return this;
        }
    }
}
