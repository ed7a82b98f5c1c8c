/*
 * Click listener for the shaded area below the status popup; any tap there dismisses the
 * fragment's filterPopup.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

/**
 * 状态弹窗下方的遮罩：点一下收起弹窗
 */
class FilterFooterClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;

    FilterFooterClickListener(BuyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.filterPopup.dismiss();
    }
}
