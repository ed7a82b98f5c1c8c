/*
 * Forwards a click on the first seller image of the home page to
 * HomepageFragment.onSellerImage0Click.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：商家图 1
 */
class Seller0ClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    Seller0ClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSellerImage0Click();
    }
}
