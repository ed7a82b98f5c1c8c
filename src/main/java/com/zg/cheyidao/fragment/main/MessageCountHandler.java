/*
 * Reads the unread count from a successful message-center response and posts it on the app
 * EventBus with event code 10, without touching any fragment state.
 */
package com.zg.cheyidao.fragment.main;

import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 整车：未读消息数，三项相加后作为消息 10 发出（解析失败的一项算 0）
 */
class MessageCountHandler extends ApiRequestCallBack<MessageCenter> {

    private final WholeMainFragment fragment;

    MessageCountHandler(WholeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MessageCenter center) {
        int count = center.getUnreadCount();
        EventBus.getInstance().post(10, count);
    }
}
