package com.zg.cheyidao.fragment.searchneed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

/**
 * Binds the part container and loading views from fragment_part_category, and sends tv_all clicks
 * to this fragment.
 */
public final class PartBrandFragment_ extends PartBrandFragment implements org.a.a.b.a_2,
        org.a.a.b.b {

    private View rootView;
    private final org.a.a.b.c viewHolder = new org.a.a.b.c();

    public static PartBrandBuilder newBuilder() {
        return new PartBrandBuilder();
    }

    private void injectFields(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Uses the superclass view when one is returned. Otherwise it inflates
        // fragment_part_category without attaching it to parent.
        rootView = super.a(inflater, parent, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_part_category, parent, false);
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
        // All fields are assigned before setupViews, because setupAdapter builds on
        // ll_need_search_part_main. tv_all is optional.
        llLoading = (LinearLayout) hasViews.findViewById(R.id.llLoading);
        emptyView = (TextView) hasViews.findViewById(R.id.tvNoData);
        partContainer = (LinearLayout) hasViews.findViewById(R.id.ll_need_search_part_main);
        {
            View view = hasViews.findViewById(R.id.tv_all);
            if (view!= null) {
                view.setOnClickListener(new ShowAllClickListener(this));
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
