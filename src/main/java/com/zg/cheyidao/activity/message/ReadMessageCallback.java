/*
 * On success it sets the message's message_open to "1" and refreshes the activity's adapter, so
 * the row is redrawn as read.
 */
package com.zg.cheyidao.activity.message;

import com.zg.cheyidao.bean.bean.ZhimaMsgList;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 标记已读，不提示失败
 */
class ReadMessageCallback extends ApiRequestCallBack<String> {

    private final ZhimaMsgListActivity activity;
    private final ZhimaMsgList message;

    ReadMessageCallback(ZhimaMsgListActivity activity, ZhimaMsgList message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(String data) {
        message.setMessage_open("1");
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * super.onFailure is not called, so the base class's failure handling is skipped and the
     * message stays unread.
     */
    @Override
    public void onFailure(String message) {
    }
}
