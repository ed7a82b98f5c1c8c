/*
 * Hands the loaded counts to MessageCenterActivity.showMessageCount. It does not override failure
 * handling, which stays with the base callback.
 */
package com.zg.cheyidao.activity.message;

import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class MessageCountCallback extends ApiRequestCallBack<MessageCenter> {

    private final MessageCenterActivity activity;

    MessageCountCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MessageCenter messageCenter) {
        activity.showMessageCount(messageCenter);
    }
}
