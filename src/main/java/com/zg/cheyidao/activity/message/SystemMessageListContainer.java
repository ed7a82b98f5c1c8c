/*
 * Forwards each page load requested by ListHelper to SystemMessageActivity.requestMessages,
 * passing the refresh flag through unchanged.
 */
package com.zg.cheyidao.activity.message;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 系统消息列表：按页请求消息
 */
class SystemMessageListContainer extends ListHelper {

    private final SystemMessageActivity activity;

    SystemMessageListContainer(SystemMessageActivity host, SystemMessageActivity activity, int containerId) {
        // The same host serves as both of ListHelper's first two arguments.
        super(host, host, containerId);
        this.activity = activity;
    }

    @Override
    public void loadPageData(boolean refresh) {
        activity.requestMessages(refresh);
    }
}
