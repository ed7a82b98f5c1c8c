package com.zg.cheyidao.fragment.zhimauserpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

public final class MyAnswerFragment_ extends MyAnswerFragment implements org.a.a.b.a_2, org.a.a.b.b {

    private View rootView;

    private final org.a.a.b.c injectionHelper = new org.a.a.b.c();

    public static MyAnswerFragmentBuilder builder() {
        MyAnswerFragmentBuilder fragmentBuilder_ = new MyAnswerFragmentBuilder();
        return fragmentBuilder_;
    }

    private void restoreArguments() {
        Bundle bundle = h();
        if (bundle != null) {
            if (bundle.containsKey("isAllow")) {
                allow = bundle.getBoolean("isAllow");
            }
        }
    }

    private void inject(Bundle saveInstanceState) {
        restoreArguments();
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_default_content, container, false);
        }
        return rootView;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        injectionHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public void a(org.a.a.b.a_2 finder) {
        initViews();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        org.a.a.b.c previousHelper = org.a.a.b.c.a(injectionHelper);
        inject(savedInstanceState);
        super.b(savedInstanceState);
        org.a.a.b.c.a(previousHelper);
    }

    @Override
    public void f() {
        rootView = null;
        super.f();
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

}
