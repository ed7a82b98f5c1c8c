package com.zg.cheyidao.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

/**
 * Subclass of WholeHallOrderActivity that reads no intent extras. Its only bound step is calling
 * initViews.
 */
public final class WholeHallOrderActivity_ extends WholeHallOrderActivity
        implements org.a.a.b.a_2, org.a.a.b.b {

    private final org.a.a.b.c injector = new org.a.a.b.c();

    public static WholeHallOrderBuilder fragmentBuilder(Fragment fragment) {
        return new WholeHallOrderBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.b.c injectionHelper = org.a.a.b.c.a(injector);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(injectionHelper);
        // The layout is set only after super.onCreate; each setContentView overload then runs
        // injector.a on this activity.
        setContentView(R.layout.activity_order);
    }

    private void injectState(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    @Override
    public void setContentView(View view,
                               ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a((org.a.a.b.a_2) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key (code 4) on its first press calls onBackPressed when org.a.a.a_2.a() is below
        // 5. The event is still passed to super.
        if (org.a.a.a_2.a() < 5
                && keyCode == 4
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override()
    public void a(org.a.a.b.a_2 finder) {
        this.initViews();
    }

}
