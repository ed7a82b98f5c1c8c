/*
 * Delivers one page of messages to the list activity, together with the refresh flag fixed when
 * the request was made.
 */
package com.zg.cheyidao.activity.message;

import com.zg.cheyidao.bean.result.ZhimaMsgListResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class MsgListCallback extends ApiRequestCallBack<ZhimaMsgListResult> {

    private final ZhimaMsgListActivity activity;
    private final boolean refresh;

    MsgListCallback(ZhimaMsgListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ZhimaMsgListResult result) {
        activity.bindList(result, refresh);
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        // After the base failure handling, the pager's loading state is ended so another load can
        // start.
        activity.pager.finishLoading();
    }
}
