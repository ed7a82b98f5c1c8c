package com.zg.cheyidao.fragment.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

public final class RefundWholeFragment_ extends RefundWholeFragment implements org.a.a.b.a_2, org.a.a.b.b
{
    private View rootView;
    private final org.a.a.b.c viewHelper = new org.a.a.b.c();
    public static RefundWholeFragmentBuilder builder(){
        return new RefundWholeFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflaterParam, ViewGroup viewGroupParam, Bundle savedInstanceStateParam) {
        // Super's view is used if present. Otherwise fragment_refund_whole is inflated without
        // attaching, leaving that to the container.
        rootView = super.onCreateView(layoutInflaterParam, viewGroupParam, savedInstanceStateParam);
        if (rootView == null) {
            rootView = layoutInflaterParam.inflate(R.layout.fragment_refund_whole, viewGroupParam, false);
        }
        return rootView;
    }

    @Override
    public View findViewById(int id) {
        // Null before the view exists and after f(), so lookups must handle null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // The returned helper is restored only after injectState and super.b, keeping this order.
        org.a.a.b.c oldViewHelper = org.a.a.b.c.a(viewHelper);
        injectState(savedInstanceState);
        super.b(savedInstanceState);
        org.a.a.b.c.a(oldViewHelper);
    }

    @Override
    public void f(){
        // Cleared before super.f so later lookups return null.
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
     * initViews relies on the view being present for its container id.
     */
    @Override
    public void a(org.a.a.b.a_2 viewFinder) {
        initViews();
    }
}
