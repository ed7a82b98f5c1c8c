package com.zg.cheyidao.fragment.buy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyMainFragment_
    extends BuyMainFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public BuyMainFragment_() {
    }

    public static BuyMainFragmentBuilder builder() {
        return new BuyMainFragmentBuilder();
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_buy_main, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.sortText = ((TextView) finder.findViewById(R.id.buy_filter_sort_text));
        this.areaText = ((TextView) finder.findViewById(R.id.buy_filter_area_text));
        this.filterLayout = ((LinearLayout) finder.findViewById(R.id.buy_filter_layout));
        this.messageNumber = ((TextView) finder.findViewById(R.id.toolbar_message_number));
        this.statusText = ((TextView) finder.findViewById(R.id.buy_filter_status_text));
        this.brandText = ((TextView) finder.findViewById(R.id.part_filter_brand_text));
        this.titleText = ((TextView) finder.findViewById(R.id.toolbar_title));
        this.messageRoot = ((FrameLayout) finder.findViewById(R.id.toolbar_message_root));
        this.partText = ((TextView) finder.findViewById(R.id.part_filter_part_text));
        this.toolbar = ((Toolbar) finder.findViewById(R.id.toolbar_root));
        View view_part_filter_brand = ((View) finder.findViewById(R.id.part_filter_brand));
        if (view_part_filter_brand!= null) {
            view_part_filter_brand.setOnClickListener(new BrandClickListener(this));
        }
        View view_part_filter_part = ((View) finder.findViewById(R.id.part_filter_part));
        if (view_part_filter_part!= null) {
            view_part_filter_part.setOnClickListener(new PartClickListener(this));
        }
        View view_buy_filter_area = ((View) finder.findViewById(R.id.buy_filter_area));
        if (view_buy_filter_area!= null) {
            view_buy_filter_area.setOnClickListener(new AreaClickListener(this));
        }
        View view_buy_filter_status = ((View) finder.findViewById(R.id.buy_filter_status));
        if (view_buy_filter_status!= null) {
            view_buy_filter_status.setOnClickListener(new StatusClickListener(this));
        }
        View view_buy_filter_sort = ((View) finder.findViewById(R.id.buy_filter_sort));
        if (view_buy_filter_sort!= null) {
            view_buy_filter_sort.setOnClickListener(new SortClickListener(this));
        }
        initList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return ((this.rootView == null)?null:this.rootView.findViewById(id));
    }

    public static class BuyMainFragmentBuilder
        extends FragmentBuilder<BuyMainFragment_.BuyMainFragmentBuilder, BuyMainFragment>
    {

        @Override
        public BuyMainFragment build() {
            BuyMainFragment_ fragment_ = new BuyMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
