/*
 * Forwards every page load that ListHelper asks for, whether first or refresh, to
 * PushIndentMessageActivity2.requestOrders with the refresh flag unchanged.
 */
package com.zg.cheyidao.activity.message;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 推送的求购单列表：按页请求
 */
class PushOrderListContainer extends ListHelper {

    private final PushIndentMessageActivity2 activity;

    PushOrderListContainer(PushIndentMessageActivity2 host, PushIndentMessageActivity2 activity, int containerId) {
        // The same host serves as both of ListHelper's first two arguments.
        super(host, host, containerId);
        this.activity = activity;
    }

    @Override
    public void loadPageData(boolean refresh) {
        activity.requestOrders(refresh);
    }
}
