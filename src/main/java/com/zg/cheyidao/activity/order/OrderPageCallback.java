/*
 * Paged list helper for WholeHallOrderActivity. Each load, whether a refresh or the next page, is
 * handed to the host's loadOrders with the same refresh flag.
 */
package com.zg.cheyidao.activity.order;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 整车订单列表：下拉刷新、到底加载下一页
 */
class OrderPageCallback extends ListHelper {

    private final WholeHallOrderActivity host;

    OrderPageCallback(WholeHallOrderActivity host, Context context, int containerId) {
        super(host, context, containerId);
        this.host = host;
    }

    @Override
    public void loadPageData(boolean refresh) {
        host.loadOrders(refresh);
    }
}
