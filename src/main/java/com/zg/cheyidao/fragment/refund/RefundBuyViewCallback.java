/*
 * List helper that sends each page load, whether a refresh or the next page, to the fragment's
 * requestDemands with the same flag.
 */
package com.zg.cheyidao.fragment.refund;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 求购退款列表：下拉刷新、到底加载下一页
 */
class RefundBuyViewCallback extends ListHelper {

    private final RefundBuyFragment host;

    RefundBuyViewCallback(RefundBuyFragment host, Context context, int containerId) {
        super(host, context, containerId);
        this.host = host;
    }

    @Override
    public void loadPageData(boolean refresh) {
        host.requestDemands(refresh);
    }
}
