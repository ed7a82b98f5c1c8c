/*
 * Adds view inflation, view lookup and a builder to RefundBuyFragment. onCreate registers this
 * instance with its own OnViewChangedNotifier, and onViewCreated fires that notifier, which calls
 * onViewChanged and then initViews. The list setup therefore runs once for every view created,
 * after the layout exists.
 */
package com.zg.cheyidao.fragment.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RefundBuyFragment_ extends RefundBuyFragment implements HasViews, OnViewChangedListener
{

    private View rootView;
    /**
     * Collects the listener registered during onCreate, and notifyViewChanged in onViewCreated
     * calls it back.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();


    public static RefundBuyFragmentBuilder builder(){
        return new RefundBuyFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflaterParam, ViewGroup viewGroupParam, Bundle savedInstanceStateParam) {
        // A view supplied by the superclass wins. Otherwise fragment_refund_buy is inflated
        // without attaching, because the fragment manager adds the returned view to the container
        // itself.
        rootView = super.onCreateView(layoutInflaterParam, viewGroupParam, savedInstanceStateParam);
        if (rootView == null) {
            rootView = layoutInflaterParam.inflate(R.layout.fragment_refund_buy, viewGroupParam, false);
        }
        return rootView;
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and again after onDestroyView(), so callers must allow null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order is kept: the returned helper is handed back only after injectState and super.onCreate
        // have run.
        OnViewChangedNotifier oldViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldViewHelper);
    }

    @Override
    public void onDestroyView(){
        // Dropping the reference lets findViewById return null once the view is gone, and stops
        // the fragment from holding the old view hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void injectState(Bundle savedInstanceState)
    {
        // This registers with viewHelper only because onCreate made it the current notifier just
        // before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

    }
    @Override
    public void onViewCreated(View viewParam, Bundle savedInstanceStateParam) {
        super.onViewCreated(viewParam, savedInstanceStateParam);
        // Calls back onViewChanged on this fragment, so initViews sees the freshly created layout.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        initViews();
    }

    public static class RefundBuyFragmentBuilder
        extends FragmentBuilder<RefundBuyFragment_.RefundBuyFragmentBuilder, RefundBuyFragment>
    {

        /**
         * Builds the subclass so the wiring above applies, and hands it the arguments gathered in
         * args.
         */
        @Override
        public RefundBuyFragment build() {
            RefundBuyFragment_ fragment_ = new RefundBuyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
