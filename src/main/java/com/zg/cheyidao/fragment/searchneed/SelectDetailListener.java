/*
 * Forwards the tap to the year-model fragment's handleClick, the same method used by the
 * select-all button.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.view.View;

/**
 * 年款页的“修改”按钮
 */
class SelectDetailListener implements View.OnClickListener {

    private final BrandSubModelFragment fragment;

    SelectDetailListener(BrandSubModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
