/*
 * Click listener for the brand and model filter; it passes the tapped view on to the fragment's
 * onFilterchange.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

/**
 * 求购大厅：品牌车型筛选
 */
class BrandClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;

    BrandClickListener(BuyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFilterchange(v);
    }
}
