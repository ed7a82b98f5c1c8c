/*
 * Paging list helper for the whole-vehicle demand search that delegates each page load to
 * MainSearchWholeFragment.loadPage, passing the same refresh flag.
 */
package com.zg.cheyidao.fragment.main;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 搜索整车求购单的列表：按页请求
 */
class WholeListView extends ListHelper {

    private final MainSearchWholeFragment fragment;

    WholeListView(MainSearchWholeFragment fragment, Context context, int containerId) {
        super(fragment, context, containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        fragment.loadPage(refresh);
    }
}
