/*
 * Adds layout inflation, view lookup and a builder to RefundWholeFragment. onCreate registers the
 * fragment with a private OnViewChangedNotifier, and onViewCreated fires it, so onViewChanged
 * calls initViews for every new view once the layout is in place. The builder creates this
 * subclass so that this lifecycle wiring is what runs.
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

public final class RefundWholeFragment_ extends RefundWholeFragment implements HasViews, OnViewChangedListener
{
    private View rootView;
    /**
     * Receives the registration made in injectState and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    public static RefundWholeFragmentBuilder builder(){
        return new RefundWholeFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflaterParam, ViewGroup viewGroupParam, Bundle savedInstanceStateParam) {
        // The superclass view is used when it returns one. Otherwise fragment_refund_whole is
        // inflated unattached, leaving it to the fragment manager to add the view to the
        // container.
        rootView = super.onCreateView(layoutInflaterParam, viewGroupParam, savedInstanceStateParam);
        if (rootView == null) {
            rootView = layoutInflaterParam.inflate(R.layout.fragment_refund_whole, viewGroupParam, false);
        }
        return rootView;
    }

    @Override
    public View findViewById(int id) {
        // Null before the view exists and after onDestroyView(), so lookups must handle null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned helper is restored only after injectState and super.onCreate, keeping this order.
        OnViewChangedNotifier oldViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldViewHelper);
    }

    @Override
    public void onDestroyView(){
        // Cleared before super.onDestroyView so later lookups return null.
        rootView = null;
        super.onDestroyView();
    }

    private void injectState(Bundle savedInstanceState)
    {
        // Lands on viewHelper because onCreate swapped it in as the current notifier before
        // calling this.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

    }
    @Override
    public void onViewCreated(View viewParam, Bundle savedInstanceStateParam) {
        super.onViewCreated(viewParam, savedInstanceStateParam);
        // Fires onViewChanged after super has run, so the view tree already exists when initViews
        // builds the list.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // The viewFinder argument is unused here, because initViews reaches its views through the
        // PageLoader.
        initViews();
    }

    public static class RefundWholeFragmentBuilder
        extends FragmentBuilder<RefundWholeFragment_.RefundWholeFragmentBuilder, RefundWholeFragment>
    {

        @Override
        public RefundWholeFragment build() {
            // Instantiates the subclass rather than the base fragment and copies the builder's
            // args bundle onto it.
            RefundWholeFragment_ fragment_ = new RefundWholeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
