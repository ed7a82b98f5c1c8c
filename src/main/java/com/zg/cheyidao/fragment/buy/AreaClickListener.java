/*
 * Click listener for the buy hall's area filter; the tap only asks the fragment to show the area
 * dropdown.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

/**
 * 求购大厅：地区筛选
 */
class AreaClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;

    AreaClickListener(BuyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAreaDropdown();
    }
}
