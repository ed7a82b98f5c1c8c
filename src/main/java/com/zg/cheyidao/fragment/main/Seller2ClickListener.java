/*
 * Forwards a click on the third seller image of the home page to
 * HomepageFragment.onSellerImage2Click.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：商家图 3
 */
class Seller2ClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    Seller2ClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSellerImage2Click();
    }
}
