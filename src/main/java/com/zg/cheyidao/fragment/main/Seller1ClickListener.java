/*
 * Forwards a click on the second seller image of the home page to
 * HomepageFragment.onSellerImage1Click.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：商家图 2
 */
class Seller1ClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    Seller1ClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSellerImage1Click();
    }
}
