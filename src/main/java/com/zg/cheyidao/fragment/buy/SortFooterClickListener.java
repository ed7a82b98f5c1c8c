/*
 * Click listener for the shaded area below the sort popup; a tap there dismisses the fragment's
 * sortPopup.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

/**
 * 排序弹窗下方的遮罩：点一下收起弹窗
 */
class SortFooterClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;

    SortFooterClickListener(BuyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sortPopup.dismiss();
    }
}
