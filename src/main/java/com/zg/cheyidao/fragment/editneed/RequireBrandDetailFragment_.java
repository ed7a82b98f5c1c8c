/*
 * Subclass that supplies the layout, view binding, click wiring and argument loading for
 * RequireBrandDetailFragment, plus a builder that creates it. onCreate registers this instance on
 * its own notifier and copies Bundle arguments into fields. onCreateView inflates
 * layout_brand_detail_fragment when the superclass returns no view, and onViewCreated fires the
 * notifier, which calls onViewChanged to look up the views and then initView. This order means
 * argument fields are set before any view code reads them, and views are assigned before initView
 * uses them.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequireBrandDetailFragment_
    extends RequireBrandDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Null before onCreateView and after onDestroyView, which makes findViewById return null in
     * those periods.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Entry point for creating the fragment; build() returns this subclass with the collected
     * arguments attached.
     */
    public static RequireBrandDetailFragmentBuilder builder() {
        return new RequireBrandDetailFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; the layout is inflated only as a fallback.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_brand_detail_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on the listener registered in onCreate, which is this fragment
        // itself.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach to this instance's
        // notifier, and the previous notifier is restored afterwards. Arguments are loaded before
        // super.onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        // Cleared first so findViewById stops handing out views of the destroyed layout.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout lacks the id; only the button below is
        // null-checked before use.
        subTitle = ((TextView) hasViews.findViewById(R.id.tv_title_sub));
        brandImage = ((SimpleDraweeView) hasViews.findViewById(R.id.img_tv_brand_detail));
        nextButton = ((TextView) hasViews.findViewById(R.id.btn_step));
        tipsEdit = ((EditText) hasViews.findViewById(R.id.ed_tips));
        brandText = ((TextView) hasViews.findViewById(R.id.tv_brand_detail_brand));
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recycler_brand_detail));
        categoryText = ((TextView) hasViews.findViewById(R.id.tv_brand_detail_category));
        otherLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_else_view));
        arrowView = ((TextView) hasViews.findViewById(R.id.img_arrow));
        countText = ((TextView) hasViews.findViewById(R.id.tv_count));
        // Taps go to the superclass onClick, whose switch acts only on btn_brand_detail.
        View view_btn_brand_detail = hasViews.findViewById(R.id.btn_brand_detail);
        if (view_btn_brand_detail!= null) {
            view_btn_brand_detail.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    RequireBrandDetailFragment_.this.onClick(view);
                }

            }
            );
        }
        // Runs last, after every field holds its view, because setupViews reads them.
        initView();
    }

    /**
     * Each key is copied only when present, so absent keys leave fields at their defaults (null or
     * false); with no Bundle nothing is read.
     */
    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("brandId")) {
                brandId = args_.getString("brandId");
            }
            if (args_.containsKey("brandPic")) {
                brandPic = args_.getString("brandPic");
            }
            if (args_.containsKey("isNeedOther")) {
                isNeedOther = args_.getBoolean("isNeedOther");
            }
            if (args_.containsKey("brand")) {
                brand = args_.getString("brand");
            }
            if (args_.containsKey("category")) {
                category = args_.getString("category");
            }
            if (args_.containsKey("categoryId")) {
                categoryId = args_.getString("categoryId");
            }
        }
    }

    public static class RequireBrandDetailFragmentBuilder extends FragmentBuilder<RequireBrandDetailFragmentBuilder, RequireBrandDetailFragment> {

        @Override
        public RequireBrandDetailFragment build() {
            RequireBrandDetailFragment_ fragment_ = new RequireBrandDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored under "isNeedOther", the key loadArguments reads back; true makes loadSubModels
         * add isNeedOther=1 to its request.
         */
        public RequireBrandDetailFragmentBuilder needOther(boolean needOther) {
            args.putBoolean("isNeedOther", needOther);
            return this;
        }
    }

}
