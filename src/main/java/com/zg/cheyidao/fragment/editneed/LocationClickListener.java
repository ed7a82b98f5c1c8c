/*
 * Forwards a click on the location row of the demand-writing page to
 * RequireWriteFragment.handleClick, passing the clicked view itself.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;

/**
 * 填写求购页点所在地区：选省市县
 */
class LocationClickListener implements View.OnClickListener {

    private final RequireWriteFragment fragment;

    LocationClickListener(RequireWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
