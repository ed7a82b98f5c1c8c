/*
 * On pull-to-refresh, starts the home page reload and then the latest-demand reload, both through
 * the fragment.
 */
package com.zg.cheyidao.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 首页：下拉刷新，重新加载首页和最新求购
 */
class HomepageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final HomepageFragment fragment;

    HomepageRefreshListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadHomepage();
        fragment.loadRefreshDemand();
    }
}
