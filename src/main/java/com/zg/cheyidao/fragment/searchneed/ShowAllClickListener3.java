/*
 * Forwards the tap to BrandMainFragment.notifySelected, which takes no argument, so no brand is
 * passed along.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.view.View;

/**
 * “全部”：不选具体品牌
 */
class ShowAllClickListener3 implements View.OnClickListener {

    private final BrandMainFragment fragment;

    ShowAllClickListener3(BrandMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.notifySelected();
    }
}
