/*
 * On receiving the message center data it first reports publish success to UpLoadActivity, then
 * updates the unread badge.
 */
package com.zg.cheyidao.activity.need;

import android.view.View;

import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 发布成功后右上角的消息数：三类未读消息之和，超过 99 显示 99，没有时不显示
 */
class BuyerMsgResponseHandler extends ApiRequestCallBack<MessageCenter> {

    private final UpLoadActivity activity;

    BuyerMsgResponseHandler(UpLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MessageCenter messageCenter) {
        int count = messageCenter.getUnreadCount();
        activity.onPublishSuccess();
        // The badge is capped at "99": a count of 150 shows "99", while 0 sets "0" but the next
        // line hides the badge.
        activity.newsText.setText(count >= 99 ? "99" : String.valueOf(count));
        activity.newsIconBg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
