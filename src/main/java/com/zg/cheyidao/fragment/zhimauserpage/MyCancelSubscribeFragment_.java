/*
 * Concrete subclass of MyCancelSubscribeFragment that hooks it into the fragment lifecycle through
 * the AndroidAnnotations notifier and provides a builder. onCreate registers this instance with
 * its own notifier, and onCreateView falls back to the default content layout. onViewCreated then
 * fires the notifier so onViewChanged calls initViews. Each recreated view runs initViews again,
 * and initList reattaches the existing adapter.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

public final class MyCancelSubscribeFragment_ extends MyCancelSubscribeFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View rootView;

    /**
     * Notifier owned by this instance; firing it in onViewCreated leads to initViews.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static MyCancelSubscribeFragmentBuilder builder() {
        MyCancelSubscribeFragmentBuilder fragmentBuilder_ = new MyCancelSubscribeFragmentBuilder();
        return fragmentBuilder_;
    }

    private void inject(Bundle saveInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view takes precedence; the default layout is inflated only when it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_default_content, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, so the view tree is complete when initViews looks up
        // the list.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes inject's registration land on this instance's notifier; the previous
        // notifier is restored right after the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public void onDestroyView() {
        // Cleared so that findViewById returns null after the view is destroyed.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // Looks up ids only within this fragment's root view.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public static class MyCancelSubscribeFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<MyCancelSubscribeFragmentBuilder, MyCancelSubscribeFragment> {

        @Override
        public MyCancelSubscribeFragment build() {
            // Creates the subclass so the lifecycle wiring applies, passing along the builder's
            // argument bundle.
            MyCancelSubscribeFragment_ fragment_ = new MyCancelSubscribeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
