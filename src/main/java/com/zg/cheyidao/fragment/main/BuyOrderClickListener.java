/*
 * Forwards a click on the home page's buy-order entry to HomepageFragment.onBuyOrderClick.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：求购订单
 */
class BuyOrderClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    BuyOrderClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBuyOrderClick();
    }
}
