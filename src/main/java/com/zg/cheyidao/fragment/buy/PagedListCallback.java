/*
 * List helper for the buy hall whose page loads pass the refresh flag straight to the fragment's
 * requestDemandList.
 */
package com.zg.cheyidao.fragment.buy;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 求购大厅列表的容器：每页按当前筛选条件向服务器要求购单
 */
class PagedListCallback extends ListHelper {

    private final BuyMainFragment fragment;

    PagedListCallback(BuyMainFragment fragment, Context context, int containerId) {
        super(fragment, context, containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        fragment.requestDemandList(refresh);
    }
}
