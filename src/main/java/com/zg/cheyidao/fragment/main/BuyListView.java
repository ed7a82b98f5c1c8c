/*
 * Paging list helper for the buy-demand search that delegates each page load to
 * MainSearchBuyFragment.loadPage, passing the same refresh flag.
 */
package com.zg.cheyidao.fragment.main;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 搜索求购单的列表：按页请求
 */
class BuyListView extends ListHelper {

    private final MainSearchBuyFragment fragment;

    BuyListView(MainSearchBuyFragment fragment, Context context, int containerId) {
        super(fragment, context, containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        fragment.loadPage(refresh);
    }
}
