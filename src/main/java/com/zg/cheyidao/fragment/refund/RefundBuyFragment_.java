package com.zg.cheyidao.fragment.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

public final class RefundBuyFragment_ extends RefundBuyFragment implements org.a.a.b.a_2, org.a.a.b.b
{

    private View rootView;
    private final org.a.a.b.c viewHelper = new org.a.a.b.c();


    public static RefundBuyFragmentBuilder builder(){
        return new RefundBuyFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflaterParam, ViewGroup viewGroupParam, Bundle savedInstanceStateParam) {
        // A view returned by super wins. Otherwise the layout is inflated with attachToRoot false,
        // because the container attaches the returned view.
        rootView = super.onCreateView(layoutInflaterParam, viewGroupParam, savedInstanceStateParam);
        if (rootView == null) {
            rootView = layoutInflaterParam.inflate(R.layout.fragment_refund_buy, viewGroupParam, false);
        }
        return rootView;
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and again after f(), so callers must allow null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // The order is kept: the returned helper is handed back only after injectState and super.b
        // have run.
        org.a.a.b.c oldViewHelper = org.a.a.b.c.a(viewHelper);
        injectState(savedInstanceState);
        super.b(savedInstanceState);
        org.a.a.b.c.a(oldViewHelper);
    }

    @Override
    public void f(){
        // Cleared first, so findViewById yields null from here on.
        rootView = null;
        super.f();
    }

    private void injectState(Bundle savedInstanceState)
    {
        org.a.a.b.c.a((org.a.a.b.b) this);

    }
    @Override
    public void onViewCreated(View viewParam, Bundle savedInstanceStateParam) {
        super.onViewCreated(viewParam, savedInstanceStateParam);
        viewHelper.a((org.a.a.b.a_2) this);
    }

    /**
     * initViews needs the inflated view, since PageLoader looks up its container by id.
     */
    @Override
    public void a(org.a.a.b.a_2 viewFinder) {
        initViews();
    }
}
