/*
 * Click listener that sends the tap to the details fragment's openWholeList to show every part in
 * the demand.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

/**
 * 查看求购单的全部配件
 */
class implOpenWholeListClickListener implements View.OnClickListener {

    private final BuyDetailsFragment fragment;

    implOpenWholeListClickListener(BuyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openWholeList();
    }
}
