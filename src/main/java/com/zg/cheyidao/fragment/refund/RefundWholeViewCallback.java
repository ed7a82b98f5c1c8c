/*
 * Connects the whole-vehicle refund list to its fragment. Whenever ListHelper asks for a page, the
 * refresh flag is passed straight to the host's requestDemands.
 */
package com.zg.cheyidao.fragment.refund;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 整车退款列表：下拉刷新、到底加载下一页
 */
class RefundWholeViewCallback extends ListHelper {

    private final RefundWholeFragment host;

    RefundWholeViewCallback(RefundWholeFragment host, Context context, int containerId) {
        super(host, context, containerId);
        this.host = host;
    }

    @Override
    public void loadPageData(boolean refresh) {
        host.requestDemands(refresh);
    }
}
