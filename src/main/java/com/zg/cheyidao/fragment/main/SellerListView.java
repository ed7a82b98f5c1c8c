/*
 * Paging list helper for the seller search that delegates each page load to
 * MainSearchSellerFragment.loadPage, passing the same refresh flag.
 */
package com.zg.cheyidao.fragment.main;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 搜索商家的列表：按页请求
 */
class SellerListView extends ListHelper {

    private final MainSearchSellerFragment fragment;

    SellerListView(MainSearchSellerFragment fragment, Context context, int containerId) {
        super(fragment, context, containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        fragment.loadPage(refresh);
    }
}
