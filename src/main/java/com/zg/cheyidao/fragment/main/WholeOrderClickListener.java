/*
 * Forwards a click on the home page's whole-vehicle order entry to
 * HomepageFragment.onWholeOrderClick.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：整车订单
 */
class WholeOrderClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    WholeOrderClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onWholeOrderClick();
    }
}
