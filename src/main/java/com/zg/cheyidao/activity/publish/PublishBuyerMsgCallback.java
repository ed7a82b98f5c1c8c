/*
 * Runs after a purchase request is published. It loads the unread message count into
 * PublishActivity's toolbar badge, then swaps in the upload fragment. showSuccess runs on both
 * success and failure, so the page moves on even when the count request fails.
 */
package com.zg.cheyidao.activity.publish;

import android.os.Bundle;
import android.view.View;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 求购发布后：右上角显示未读消息数，换成发布成功页
 */
class PublishBuyerMsgCallback extends ApiRequestCallBack<MessageCenter> {

    private final PublishActivity activity;
    private final String demandId;

    PublishBuyerMsgCallback(PublishActivity activity, String demandId) {
        this.activity = activity;
        this.demandId = demandId;
    }

    @Override
    public void onSuccess(MessageCenter messageCenter) {
        int count = messageCenter.getUnreadCount();
        // The badge is skipped when the toolbar views are not set yet, but the success page still
        // follows.
        if (activity.newsText != null) {
            activity.newsMenuItem.setVisible(true);
            // Counts of 99 and above show "99": 120 shows "99" and 5 shows "5". The background
            // shows only when the count is above 0.
            activity.newsText.setText(count >= 99 ? "99" : String.valueOf(count));
            activity.newsIconBg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        showSuccess();
    }

    @Override
    public void onFailure(String message) {
        showSuccess();
    }

    private void showSuccess() {
        // The fragment gets the new demandId and the car brand id as arguments before it replaces
        // the content.
        Bundle bundle = new Bundle();
        bundle.putString("demandId", demandId);
        bundle.putString("carBrandId", activity.toBuy.getCar_brand_id());
        activity.uploadFragment.setArguments(bundle);
        activity.getSupportActionBar().setTitle("发布成功");
        activity.replaceFragment(R.id.fragment_content, activity.uploadFragment, false);
    }
}
