/*
 * Writes the unread message count into VINSetActivity's toolbar badge. Failures are not overridden
 * here.
 */
package com.zg.cheyidao.activity.publish;

import android.view.View;

import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 车辆定型页右上角的消息数：三类未读消息之和，超过 99 显示 99，没有时不显示
 */
class VINSetBuyerMsgCallback extends ApiRequestCallBack<MessageCenter> {

    private final VINSetActivity activity;

    VINSetBuyerMsgCallback(VINSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MessageCenter messageCenter) {
        int count = messageCenter.getUnreadCount();
        // Nothing is drawn when the badge views are not there yet.
        if (activity.newsText == null) {
            return;
        }
        // 150 shows "99". At 0 the background is hidden but the text is still set.
        activity.newsText.setText(count >= 99 ? "99" : String.valueOf(count));
        activity.newsIconBg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
