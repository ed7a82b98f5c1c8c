/*
 * Inflates SubModelSelectFragment's layout, binds its widgets and reset button, and copies the VIN
 * argument into vinCode. onCreate reads arguments and registers for view notifications.
 * onViewCreated triggers onViewChanged, which binds nine views, wires the reset button to
 * refreshBrands and calls initViews last. The builder sets only the VIN string.
 */
package com.zg.cheyidao.fragment.publish;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubModelSelectFragment_ extends SubModelSelectFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static SubModelSelectFragmentBuilder builder() {
        return new SubModelSelectFragmentBuilder();
    }

    /**
     * Only "VINString" is read. Without it, vinCode stays null when initViews starts the lookup.
     */
    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("VINString")) {
                this.vinCode = args_.getString("VINString");
            }
        }
    }

    private void injectArguments(Bundle savedInstanceState) {
        // The injector is current at this point, so this registration links it to onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflates layout_submoedl_select_frag only when the base class returns no view.
            // attachToRoot is false because the fragment manager attaches the view.
            rootView = inflater.inflate(R.layout.layout_submoedl_select_frag, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        brandLogo = ((SimpleDraweeView) finder.findViewById(R.id.img_tv_brand_detail_in_vin));
        arrowView = ((TextView) finder.findViewById(R.id.img_arrow));
        titleFrame = ((FrameLayout) finder.findViewById(R.id.frame_title));
        resetButton = ((Button) finder.findViewById(R.id.btn_vin_model_reset));
        brandNameView = ((TextView) finder.findViewById(R.id.tv_brand_detail_brand_in_vin));
        warningText = ((TextView) finder.findViewById(R.id.tv_warning_title));
        categoryView = ((TextView) finder.findViewById(R.id.tv_brand_detail_category_in_vin));
        recycler = ((RecyclerView) finder.findViewById(R.id.recycler_view));
        successLayout = ((LinearLayout) finder.findViewById(R.id.ll_vin_locate_success));
        // The reset listener is attached only when the button exists in the layout, and each click
        // reloads brands through refreshBrands.
        if (resetButton!= null) {
            resetButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SubModelSelectFragment_.this.refreshBrands();
                }
            });
        }
        // Must follow the lookups, because initViews calls setupRecycler, which uses recycler.
        this.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring the earlier notifier after super.onCreate limits the swap to this call.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public void onDestroyView() {
        // After this, findViewById returns null until a new view is created.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class SubModelSelectFragmentBuilder extends FragmentBuilder<SubModelSelectFragmentBuilder, SubModelSelectFragment> {

        @Override
        public SubModelSelectFragment build() {
            SubModelSelectFragment_ fragment_ = new SubModelSelectFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Writes the "VINString" key, which readArguments turns into vinCode.
         */
        public SubModelSelectFragmentBuilder vinString(String vinString) {
            args.putString("VINString", vinString);
            return this;
        }
    }

}
