package com.zg.cheyidao.fragment.searchneed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

/**
 * Binds the category list views from fragment_model_detail and sends tv_all clicks to this
 * fragment.
 */
public final class BrandCategoryFragment_ extends BrandCategoryFragment implements org.a.a.b.a_2,
        org.a.a.b.b {

    private View rootView;
    private final org.a.a.b.c viewHolder = new org.a.a.b.c();

    public static BrandCategoryBuilder newBuilder() {
        return new BrandCategoryBuilder();
    }

    private void injectFields(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Uses the superclass view when one is returned. Otherwise it inflates
        // fragment_model_detail without attaching it to parent.
        rootView = super.a(inflater, parent, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_model_detail, parent, false);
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
        // All fields are assigned before setupViews, because setupAdapter uses recyclerView.
        // tv_all is optional, and a layout without it gets no listener.
        emptyView = (TextView) hasViews.findViewById(R.id.tvNoData);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.recycler_view_need_search_category);
        llLoading = (LinearLayout) hasViews.findViewById(R.id.llLoading);
        {
            View view = hasViews.findViewById(R.id.tv_all);
            if (view!= null) {
                view.setOnClickListener(new ShowAllClickListener2(this));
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
        // rootView is cleared before super.f(), so findViewById returns null from here on.
        rootView = null;
        super.f();
    }

    @Override
    public View findViewById(int id) {
        // Returns null while no root view exists, both before inflation and after f().
        return (rootView == null ? null : rootView.findViewById(id));
    }
}
