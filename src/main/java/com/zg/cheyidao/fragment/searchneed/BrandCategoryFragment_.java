/*
 * Binds BrandCategoryFragment's views through the AndroidAnnotations view notifier. onCreate
 * registers this fragment with its own notifier. onCreateView inflates the model-detail layout
 * when the base class gives no view. onViewCreated then fires onViewChanged, which looks up the
 * views, wires the "all" click and calls setupViews. Instances are made through newBuilder(),
 * which attaches the builder's arguments to the new fragment.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

public final class BrandCategoryFragment_ extends BrandCategoryFragment implements HasViews,
        OnViewChangedListener {

    private View rootView;
    /**
     * Belongs to this fragment; onCreate registers the fragment on it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier viewHolder = new OnViewChangedNotifier();

    public static BrandCategoryBuilder newBuilder() {
        return new BrandCategoryBuilder();
    }

    private void injectFields(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just swapped to
        // viewHolder.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // A view from the base class wins; the layout is inflated only when the base returns null.
        rootView = super.onCreateView(inflater, parent, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_model_detail, parent, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Calls onViewChanged on this fragment, so views are looked up and set up again each time
        // a new view is created.
        viewHolder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through this class's findViewById, which searches rootView.
        emptyView = (TextView) hasViews.findViewById(R.id.tvNoData);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.recycler_view_need_search_category);
        llLoading = (LinearLayout) hasViews.findViewById(R.id.llLoading);
        {
            View view = hasViews.findViewById(R.id.tv_all);
            // The click is wired only when the layout contains that view.
            if (view!= null) {
                view.setOnClickListener(new ShowAllClickListener2(this));
            }
        }
        // setupViews comes last because it uses recyclerView, which is bound just above.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewHolder the current notifier so that injectFields registers with it, then puts
        // the previous notifier back so the swap lasts only for this call.
        OnViewChangedNotifier oldViewHolder = OnViewChangedNotifier.replaceNotifier(viewHolder);
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldViewHolder);
    }

    @Override
    public void onDestroyView() {
        // rootView is cleared before super.onDestroyView(), so findViewById returns null from here on.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // Returns null while no root view exists, both before inflation and after onDestroyView().
        return (rootView == null ? null : rootView.findViewById(id));
    }

    public static class BrandCategoryBuilder extends FragmentBuilder<BrandCategoryBuilder, BrandCategoryFragment> {

        @Override
        public BrandCategoryFragment build() {
            BrandCategoryFragment_ fragment_ = new BrandCategoryFragment_();
            // The fragment reads args later through getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
