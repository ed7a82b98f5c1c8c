/*
 * Forwards a click on the home page search entry to HomepageFragment.onSearchClick.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：搜索
 */
class SearchClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    SearchClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSearchClick();
    }
}
