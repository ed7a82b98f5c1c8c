/*
 * Forwards the tap to the year-model fragment's handleClick, passing the clicked view for it to
 * act on.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.view.View;

/**
 * 年款页的“全部车型”按钮
 */
class SelectAllListener implements View.OnClickListener {

    private final BrandSubModelFragment fragment;

    SelectAllListener(BrandSubModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
