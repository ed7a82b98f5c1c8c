/*
 * Paged list helper for BuyOrderActivity. Each load, whether a refresh or the next page, is handed
 * to the host's loadDemands with the same refresh flag.
 */
package com.zg.cheyidao.activity.order;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 求购订单列表：下拉刷新、到底加载下一页
 */
class OrderListPageView extends ListHelper {

    private final BuyOrderActivity host;

    OrderListPageView(BuyOrderActivity host, Context context, int containerId) {
        super(host, context, containerId);
        this.host = host;
    }

    @Override
    public void loadPageData(boolean refresh) {
        host.loadDemands(refresh);
    }
}
