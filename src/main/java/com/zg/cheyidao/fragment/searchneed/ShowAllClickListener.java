/*
 * Forwards the tap to PartBrandFragment.notifySelected, which takes no argument, so no category is
 * passed along.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.view.View;

/**
 * “全部”：不选具体配件分类
 */
class ShowAllClickListener implements View.OnClickListener {

    private final PartBrandFragment fragment;

    ShowAllClickListener(PartBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.notifySelected();
    }
}
