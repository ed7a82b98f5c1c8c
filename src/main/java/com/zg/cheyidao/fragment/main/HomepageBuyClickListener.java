/*
 * Forwards a click on the home page's post-demand entry to HomepageFragment.onRequireClick.
 */
package com.zg.cheyidao.fragment.main;

import android.view.View;

/**
 * 首页：发布求购
 */
class HomepageBuyClickListener implements View.OnClickListener {

    private final HomepageFragment fragment;

    HomepageBuyClickListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRequireClick();
    }
}
