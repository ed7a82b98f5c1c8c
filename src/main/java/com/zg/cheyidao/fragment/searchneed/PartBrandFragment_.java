/*
 * Binds PartBrandFragment's views through the AndroidAnnotations view notifier. Creation registers
 * the fragment in onCreate. onCreateView inflates the part-category layout if the base returns no
 * view. onViewCreated then fires onViewChanged, which binds the loading view, empty view and part
 * container, wires the "all" click and calls setupViews. Instances come from newBuilder(), whose
 * build() attaches the builder's arguments.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartBrandFragment_ extends PartBrandFragment implements HasViews,
        OnViewChangedListener {

    private View rootView;
    /**
     * This fragment's own notifier, on which injectFields registers it.
     */
    private final OnViewChangedNotifier viewHolder = new OnViewChangedNotifier();

    public static PartBrandBuilder newBuilder() {
        return new PartBrandBuilder();
    }

    private void injectFields(Bundle savedInstanceState) {
        // Uses whatever notifier is current, which during onCreate is viewHolder.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The base class's view is preferred; the layout is inflated only when it returns null.
        rootView = super.onCreateView(inflater, parent, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_part_category, parent, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Each new view fires onViewChanged, so the parts are requested again whenever a view is
        // recreated.
        viewHolder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        llLoading = (LinearLayout) hasViews.findViewById(R.id.llLoading);
        emptyView = (TextView) hasViews.findViewById(R.id.tvNoData);
        // setupViews relies on this container, since the holder it builds looks up the same id.
        partContainer = (LinearLayout) hasViews.findViewById(R.id.ll_need_search_part_main);
        {
            View view = hasViews.findViewById(R.id.tv_all);
            if (view!= null) {
                // Attached only when the layout has a "tv_all" view.
                view.setOnClickListener(new ShowAllClickListener(this));
            }
        }
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes injectFields register on viewHolder, and restoring the old notifier
        // afterwards keeps the change local to this call.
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

    public static class PartBrandBuilder extends FragmentBuilder<PartBrandBuilder, PartBrandFragment> {

        @Override
        public PartBrandFragment build() {
            PartBrandFragment_ fragment_ = new PartBrandFragment_();
            // The arguments collected by the builder travel with the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
