/*
 * Forwards a click on the fifth seller image of the home page to
 * HomepageFragment.onSellerImage4Click.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：商家图 5
 */
class Seller4ClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    Seller4ClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSellerImage4Click();
    }
}
