/*
 * List helper that delegates each page load to the activity's requestList, passing the refresh
 * flag through unchanged.
 */
package com.zg.cheyidao.activity.message;

import com.zg.cheyidao.helper.ListHelper;

class MsgListContainer extends ListHelper {

    private final ZhimaMsgListActivity activity;

    MsgListContainer(ZhimaMsgListActivity host, ZhimaMsgListActivity activity, int containerId) {
        super(host, host, containerId);
        this.activity = activity;
    }

    @Override
    public void loadPageData(boolean refresh) {
        activity.requestList(refresh);
    }
}
