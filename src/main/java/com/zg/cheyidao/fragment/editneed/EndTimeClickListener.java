/*
 * Click listener for the end date field that hands the view to the write fragment's handleClick to
 * pick a date.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;

/**
 * 填写求购页点截止日期：选日期
 */
class EndTimeClickListener implements View.OnClickListener {

    private final RequireWriteFragment fragment;

    EndTimeClickListener(RequireWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
