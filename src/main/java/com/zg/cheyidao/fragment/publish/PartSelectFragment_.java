/*
 * Inflates PartSelectFragment's layout, binds its six widgets, and copies the brand, brand picture
 * and model arguments into fields. Arguments are read in onCreate. Views are bound in
 * onViewCreated through onViewChanged, which ends by calling initViews, so the base class has both
 * before it loads parts. The builder writes exactly the three keys that readArguments reads.
 */
package com.zg.cheyidao.fragment.publish;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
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

public final class PartSelectFragment_ extends PartSelectFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static PartSelectFragmentBuilder builder() {
        return new PartSelectFragmentBuilder();
    }

    /**
     * The keys "model", "brandPic" and "brand" fill model, brandPic and brand. A missing key
     * leaves its field null.
     */
    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("model")) {
                this.model = args_.getString("model");
            }
            if (args_.containsKey("brandPic")) {
                this.brandPic = args_.getString("brandPic");
            }
            if (args_.containsKey("brand")) {
                this.brand = args_.getString("brand");
            }
        }
    }

    private void injectArguments(Bundle savedInstanceState) {
        // onCreate has made the injector current, so this registration is what lets onViewCreated
        // reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_part_select only when the base class returns no view. attachToRoot is
        // false because the fragment manager attaches the view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_part_select, container, false);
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
        categoryText = ((TextView) finder.findViewById(R.id.tv_brand_detail_category_in_vin_part));
        brandLogo = ((SimpleDraweeView) finder.findViewById(R.id.img_tv_brand_detail_in_vin_part));
        drawerLayout = ((DrawerLayout) finder.findViewById(R.id.part_select_layout));
        partRecycler = ((RecyclerView) finder.findViewById(R.id.part_list_layout));
        parentRecycler = ((RecyclerView) finder.findViewById(R.id.parent_part_list_layout));
        brandText = ((TextView) finder.findViewById(R.id.tv_brand_detail_brand_in_vin_part));
        // Must stay after all the lookups, because initViews dereferences the drawer, both lists
        // and the header widgets.
        this.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is restored after super.onCreate, which keeps this swap limited to
        // the current call.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public void onDestroyView() {
        // Clearing the root makes findViewById return null once the view is destroyed.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class PartSelectFragmentBuilder extends FragmentBuilder<PartSelectFragmentBuilder, PartSelectFragment> {

        @Override
        public PartSelectFragment build() {
            PartSelectFragment_ fragment_ = new PartSelectFragment_();
            // The args Bundle filled by the setters becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * brandName is stored under "brand" and modelName under "model", the keys that
         * readArguments expects.
         */
        public PartSelectFragmentBuilder brandName(String brandName) {
            args.putString("brand", brandName);
            return this;
        }

        public PartSelectFragmentBuilder modelName(String modelName) {
            args.putString("model", modelName);
            return this;
        }

        public PartSelectFragmentBuilder brandPic(String brandPic) {
            args.putString("brandPic", brandPic);
            return this;
        }
    }

}
