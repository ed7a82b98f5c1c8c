/*
 * Binds the seller search fragment to its layout and lifecycle. onCreate registers this object
 * with a private view-change notifier, and onCreateView inflates the seller search layout when the
 * superclass gives none. onViewCreated fires the notifier, so onViewChanged calls initViews and
 * the seller list gets built. findViewById reads from the root view kept until onDestroyView, and
 * builder yields instances of this subclass with the given arguments.
 */
package com.zg.cheyidao.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainSearchSellerFragment_
        extends MainSearchSellerFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public static MainSearchSellerFragmentBuilder builder() {
        return new MainSearchSellerFragmentBuilder();
    }

    private void injectViews(Bundle bundle) {

        // Goes to annotationHelper, which onCreate made the current notifier just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            // Inflated only when the superclass returns no view.
            rootView = inflater.inflate(R.layout.search_seller, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Firing here, once the view exists, is what leads to initViews.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Nothing is looked up here; the list helper finds its own container. initViews runs for
        // each new view, so the list and loader are rebuilt every time.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Swapped in around injectViews and super.onCreate, then restored so later registrations
        // are not affected.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);

        injectViews(savedInstanceState);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public void onDestroyView() {
        // findViewById returns null from here until a new view is created.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    public static class MainSearchSellerFragmentBuilder
        extends FragmentBuilder<MainSearchSellerFragment_.MainSearchSellerFragmentBuilder, MainSearchSellerFragment>
    {

        @Override
        public MainSearchSellerFragment build() {
            // Always builds this subclass, so the wiring above runs.
            MainSearchSellerFragment_ fragment_ = new MainSearchSellerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
