/*
 * Binds BrandMainFragment's eight views and its fragment lifecycle through the AndroidAnnotations
 * view notifier. The sequence runs onCreate (registration on this fragment's own notifier), then
 * onCreateView (the brand-category layout, inflated unless the base supplies a view), then
 * onViewCreated. onViewCreated fires onViewChanged, which binds the views, wires the "all" click
 * and calls setupViews. newBuilder() yields a builder whose build() attaches its arguments to a
 * new instance.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.LetterView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandMainFragment_ extends BrandMainFragment implements HasViews,
        OnViewChangedListener {

    private View rootView;
    /**
     * Belongs to this fragment and carries the registration made in injectFields.
     */
    private final OnViewChangedNotifier viewHolder = new OnViewChangedNotifier();

    public static BrandMainBuilder newBuilder() {
        return new BrandMainBuilder();
    }

    private void injectFields(Bundle savedInstanceState) {
        // Lands on viewHolder because onCreate makes it the current notifier just before this
        // call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The layout is inflated only when the base class returns no view.
        rootView = super.onCreateView(inflater, parent, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_model_category, parent, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Fires onViewChanged on every new view, so the brand list is rebuilt and the brand
        // request is made again after a view is recreated.
        viewHolder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.recycler_view_need_search);
        // setupLetters relies on letterView, so this lookup must succeed before setupViews runs
        // below.
        letterView = (LetterView) hasViews.findViewById(R.id.ltvLetter);
        emptyView = (TextView) hasViews.findViewById(R.id.tvNoData);
        contentRoot = (RelativeLayout) hasViews.findViewById(R.id.rlListRoot);
        overlayRoot = (LinearLayout) hasViews.findViewById(R.id.llOverlayRoot);
        indicatorText = (TextView) hasViews.findViewById(R.id.tvIndicator);
        loadingView = (LinearLayout) hasViews.findViewById(R.id.llLoading);
        overlayText = (TextView) hasViews.findViewById(R.id.tvOverlay);
        {
            View view = hasViews.findViewById(R.id.tv_all);
            // The listener is set only if the layout has a view with this id.
            if (view!= null) {
                view.setOnClickListener(new ShowAllClickListener3(this));
            }
        }
        // setupViews runs after all lookups because it uses recyclerView and letterView.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps viewHolder in for the duration of injectFields and super.onCreate, then restores
        // the old notifier.
        OnViewChangedNotifier oldViewHolder = OnViewChangedNotifier.replaceNotifier(viewHolder);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldViewHolder);
    }

    @Override
    public void onDestroyView() {
        // rootView is cleared before super.onDestroyView(), so later lookups return null.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before inflation and after onDestroyView().
        return (rootView == null ? null : rootView.findViewById(id));
    }

    public static class BrandMainBuilder extends FragmentBuilder<BrandMainBuilder, BrandMainFragment> {

        @Override
        public BrandMainFragment build() {
            BrandMainFragment_ fragment_ = new BrandMainFragment_();
            // The new fragment gets the builder's argument bundle.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
