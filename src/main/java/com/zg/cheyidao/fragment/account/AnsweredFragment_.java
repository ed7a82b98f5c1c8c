package com.zg.cheyidao.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

public final class AnsweredFragment_ extends AnsweredFragment implements org.a.a.b.a_2, org.a.a.b.b {

    private View rootView;

    private final org.a.a.b.c viewHelper = new org.a.a.b.c();

    /**
     * @return a new instance of {@link AnsweredFragmentBuilder}
     */
    public static AnsweredFragmentBuilder builder() {
        return new AnsweredFragmentBuilder();
    }

    /**
     * Uses the view of the superclass, or inflates the fragment layout if there is none.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; fragment_answered is inflated only when
        // that view is null.
        rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_answered, container, false);
        }
        return rootView;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        viewHelper.a((org.a.a.b.a_2) this);
    }

    /**
     * Called once the views are available; sets up the list.
     */
    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        initList();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // initFromBundle runs before super.b, so storeId is already set when the superclass
        // handles the bundle. The earlier helper value is passed back afterwards.
        org.a.a.b.c previousViewHelper = org.a.a.b.c.a(viewHelper);
        initFromBundle(savedInstanceState);
        super.b(savedInstanceState);
        org.a.a.b.c.a(previousViewHelper);
    }

    @Override
    public void f() {
        // Cleared so that findViewById returns null from here on.
        rootView = null;
        super.f();
    }

    /**
     * Reads the arguments and registers this fragment with the view helper.
     */
    private void initFromBundle(Bundle savedInstanceState) {
        readArguments();
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    /**
     * Reads the "storeId" argument, if present.
     */
    private void readArguments() {
        // storeId keeps its current value when there are no arguments or no storeId key.
        Bundle args_ = h();
        if (args_ != null) {
            if (args_.containsKey("storeId")) {
                storeId = args_.getString("storeId");
            }
        }
    }

    @Override
    public View findViewById(int id) {
        // Returns null while no root view is held.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
