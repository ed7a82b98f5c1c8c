/*
 * Forwards a click on the home page message entry to HomepageFragment.onMessageClick.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：消息
 */
class MessageRootClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    MessageRootClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onMessageClick();
    }
}
