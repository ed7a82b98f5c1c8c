/*
 * Binds BrandSubModelFragment's views, click handlers and arguments through the AndroidAnnotations
 * view notifier. onCreate registers this fragment and copies the four named arguments into fields.
 * onCreateView inflates the sub-model layout when the base supplies none. onViewCreated then fires
 * onViewChanged, which binds the header views and list and calls setupViews. The builder from
 * newBuilder() carries those arguments into the fragment it builds.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandSubModelFragment_ extends BrandSubModelFragment implements HasViews,
        OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewHolder = new OnViewChangedNotifier();

    public static SubModelBuilder newBuilder() {
        return new SubModelBuilder();
    }

    private void readArguments() {
        // The bundle comes from the builder's setArguments call; when there are no arguments, none
        // of the fields change.
        Bundle args = getArguments();
        if (args != null) {
            // Each field is set only when its key is present, so a missing key leaves that field
            // as it was, which is null on a fresh fragment.
            if (args.containsKey("brandName")) {
                brandName = args.getString("brandName");
            }
            if (args.containsKey("modelPath")) {
                // The "modelPath" key fills imageUrl, the value bindHeader parses into the image
                // URI.
                imageUrl = args.getString("modelPath");
            }
            if (args.containsKey("modelId")) {
                modelId = args.getString("modelId");
            }
            if (args.containsKey("modelQueryName")) {
                modelQueryName = args.getString("modelQueryName");
            }
        }
    }

    private void injectFields(Bundle savedInstanceState) {
        // Arguments are read as part of onCreate(), between the two holder calls there.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate and before any view exists, so the argument fields are filled
        // by the time setupViews uses them.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The base class's view wins; the sub-model layout is inflated only when it returns null.
        rootView = super.onCreateView(inflater, parent, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_need_sub_model_fragment, parent, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Triggers onViewChanged, which binds the views and then runs setupViews, so the header is
        // filled and the sub-models are requested for every new view.
        viewHolder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        categoryView = (TextView) hasViews.findViewById(R.id.tv_brand_select_detail_category);
        brandImage = (SimpleDraweeView) hasViews.findViewById(R.id.img_tv_brand_select_detail);
        subModelList = (RecyclerView) hasViews.findViewById(R.id.recycler_view_need_search_sub_model);
        brandNameView = (TextView) hasViews.findViewById(R.id.tv_brand_select_detail_brand);
        {
            // Both buttons route through handleClick by id; each listener is attached only if its
            // view exists.
            View view = hasViews.findViewById(R.id.btn_brand_select_all);
            if (view!= null) {
                view.setOnClickListener(new SelectAllListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_brand_select_detail);
            if (view!= null) {
                view.setOnClickListener(new SelectDetailListener(this));
            }
        }
        // Runs after all four lookups, since bindHeader writes to each of those views.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewHolder current only while injectFields and super.onCreate run, then restores
        // the previous notifier.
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

    public static class SubModelBuilder extends FragmentBuilder<SubModelBuilder, BrandSubModelFragment> {

        @Override
        public BrandSubModelFragment build() {
            BrandSubModelFragment_ fragment_ = new BrandSubModelFragment_();
            // The bundle set here is what readArguments reads back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
