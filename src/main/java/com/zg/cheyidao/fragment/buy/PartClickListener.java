/*
 * Click listener for the part category filter; like the brand filter, it passes the tapped view to
 * onFilterchange.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

/**
 * 求购大厅：配件分类筛选
 */
class PartClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;

    PartClickListener(BuyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFilterchange(v);
    }
}
