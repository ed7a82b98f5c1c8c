/*
 * Forwards a click on the fourth seller image of the home page to
 * HomepageFragment.onSellerImage3Click.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：商家图 4
 */
class Seller3ClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    Seller3ClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSellerImage3Click();
    }
}
