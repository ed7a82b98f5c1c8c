/*
 * Forwards the comment-message row's click to ZhimaMsgCenterActivity.openCommentMsgs.
 */
package com.zg.cheyidao.activity.message;

import android.view.View;

class CommentMsgClickListener implements View.OnClickListener {

    private final ZhimaMsgCenterActivity activity;

    CommentMsgClickListener(ZhimaMsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCommentMsgs();
    }
}
