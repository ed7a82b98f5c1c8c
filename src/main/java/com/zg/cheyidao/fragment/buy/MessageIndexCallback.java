/*
 * Takes the message center result and posts its unread count on the app event bus as event 10, for
 * whatever listens to that event.
 */
package com.zg.cheyidao.fragment.buy;

import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 求购大厅：未读消息数，三项相加后作为消息 10 发出（解析失败的一项算 0）
 */
class MessageIndexCallback extends ApiRequestCallBack<MessageCenter> {

    MessageIndexCallback(BuyMainFragment fragment) {
    }

    @Override
    public void onSuccess(MessageCenter center) {
        int count = center.getUnreadCount();
        EventBus.getInstance().post(10, count);
    }
}
