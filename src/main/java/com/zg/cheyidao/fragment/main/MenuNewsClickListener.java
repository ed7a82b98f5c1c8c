/*
 * Opens the message list through WholeMainFragment.openMessages when the bound view is clicked.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 整车：消息
 */
class MenuNewsClickListener implements View.OnClickListener {

    private final WholeMainFragment fragment;

    MenuNewsClickListener(WholeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openMessages();
    }
}
