package com.zg.cheyidao.fragment.searchneed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.LetterView;

/**
 * Binds the brand list, letter index, overlay and loading views from fragment_model_category, and
 * sends tv_all clicks to this fragment.
 */
public final class BrandMainFragment_ extends BrandMainFragment implements org.a.a.b.a_2,
        org.a.a.b.b {

    private View rootView;
    private final org.a.a.b.c viewHolder = new org.a.a.b.c();

    public static BrandMainBuilder newBuilder() {
        return new BrandMainBuilder();
    }

    private void injectFields(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Uses the superclass view when one is returned. Otherwise it inflates
        // fragment_model_category without attaching it to parent.
        rootView = super.a(inflater, parent, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_model_category, parent, false);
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
        // Every field is assigned before setupViews, because setupAdapter and setupLetters use
        // recyclerView and letterView. tv_all is optional.
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.recycler_view_need_search);
        letterView = (LetterView) hasViews.findViewById(R.id.ltvLetter);
        emptyView = (TextView) hasViews.findViewById(R.id.tvNoData);
        contentRoot = (RelativeLayout) hasViews.findViewById(R.id.rlListRoot);
        overlayRoot = (LinearLayout) hasViews.findViewById(R.id.llOverlayRoot);
        indicatorText = (TextView) hasViews.findViewById(R.id.tvIndicator);
        loadingView = (LinearLayout) hasViews.findViewById(R.id.llLoading);
        overlayText = (TextView) hasViews.findViewById(R.id.tvOverlay);
        {
            View view = hasViews.findViewById(R.id.tv_all);
            if (view!= null) {
                view.setOnClickListener(new ShowAllClickListener3(this));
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
