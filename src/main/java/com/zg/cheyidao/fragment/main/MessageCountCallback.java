/*
 * Passes the whole MessageCenter from a successful response to
 * HomepageFragment.updateMessageCount. Failures get the inherited handling.
 */
package com.zg.cheyidao.fragment.main;

import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 首页：未读消息数
 */
class MessageCountCallback extends ApiRequestCallBack<MessageCenter> {

    private final HomepageFragment fragment;

    MessageCountCallback(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MessageCenter center) {
        fragment.updateMessageCount(center);
    }
}
