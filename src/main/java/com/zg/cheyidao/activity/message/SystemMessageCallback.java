/*
 * Stores the page of system messages from the result in SystemMessageActivity.messages, then calls
 * updateList with the inherited total and the refresh flag. On failure it runs the base handling,
 * then stops the pager's loading.
 */
package com.zg.cheyidao.activity.message;

import com.zg.cheyidao.bean.result.SystemMessageResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class SystemMessageCallback extends ApiRequestCallBack<SystemMessageResult> {

    private final SystemMessageActivity activity;
    private final boolean refresh;

    SystemMessageCallback(SystemMessageActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(SystemMessageResult result) {
        activity.messages = result.getData();
        activity.updateList(total, refresh);
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        activity.pager.finishLoading();
    }
}
