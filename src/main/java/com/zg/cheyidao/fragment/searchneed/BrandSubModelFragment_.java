package com.zg.cheyidao.fragment.searchneed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;

public final class BrandSubModelFragment_ extends BrandSubModelFragment implements org.a.a.b.a_2,
        org.a.a.b.b {

    private View rootView;
    private final org.a.a.b.c viewHolder = new org.a.a.b.c();

    public static SubModelBuilder newBuilder() {
        return new SubModelBuilder();
    }

    /**
     * Each field is set only when its key is present, so a missing key leaves that field as it
     * was, null unless set earlier. When args is null, none are set. "modelPath" fills imageUrl,
     * which bindHeader later parses.
     */
    private void readArguments() {
        Bundle args = h();
        if (args != null) {
            if (args.containsKey("brandName")) {
                brandName = args.getString("brandName");
            }
            if (args.containsKey("modelPath")) {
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
        // Arguments are read as part of b(), between the two holder calls there.
        org.a.a.b.c.a((org.a.a.b.b) this);
        readArguments();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Uses the superclass view when one is returned. Otherwise it inflates
        // layout_need_sub_model_fragment without attaching it to parent.
        rootView = super.a(inflater, parent, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_need_sub_model_fragment, parent, false);
        }
        return rootView;
    }

    @Override
    public void a(View rootView, Bundle savedInstanceState) {
        super.a(rootView, savedInstanceState);
        viewHolder.a((org.a.a.b.a_2) this);
    }

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        // All four views are assigned before setupViews, because bindHeader writes into each of
        // them. Either button may be absent from the layout; a missing one simply gets no
        // listener.
        categoryView = (TextView) hasViews.findViewById(R.id.tv_brand_select_detail_category);
        brandImage = (SimpleDraweeView) hasViews.findViewById(R.id.img_tv_brand_select_detail);
        subModelList = (RecyclerView) hasViews.findViewById(R.id.recycler_view_need_search_sub_model);
        brandNameView = (TextView) hasViews.findViewById(R.id.tv_brand_select_detail_brand);
        {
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
        setupViews();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        org.a.a.b.c oldViewHolder = org.a.a.b.c.a(viewHolder);
        injectFields(savedInstanceState);
        super.b(savedInstanceState);
        org.a.a.b.c.a(oldViewHolder);
    }

    @Override
    public void f() {
        // rootView is cleared before super.f(), so later lookups return null.
        rootView = null;
        super.f();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before inflation and after f().
        return (rootView == null ? null : rootView.findViewById(id));
    }
}
