/*
 * List container for part categories. Every load request, refresh or not, calls loadParts, which
 * takes no page argument, so all categories reload.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 配件分类列表的容器：下拉刷新时重新加载全部分类
 */
class PartRecyclerHolder extends ListHelper {

    private final PartBrandFragment fragment;

    PartRecyclerHolder(PartBrandFragment fragment, Context context, int containerId) {
        super(fragment, context, containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        fragment.loadParts();
    }
}
