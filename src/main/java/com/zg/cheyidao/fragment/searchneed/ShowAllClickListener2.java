/*
 * Forwards the tap to BrandCategoryFragment.notifySelected, which takes no argument, so no series
 * is passed along.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.view.View;

/**
 * “全部”：选中整个品牌，不分车系
 */
class ShowAllClickListener2 implements View.OnClickListener {

    private final BrandCategoryFragment fragment;

    ShowAllClickListener2(BrandCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.notifySelected();
    }
}
