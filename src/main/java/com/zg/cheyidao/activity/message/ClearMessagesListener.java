/*
 * On confirm, swaps in a new empty list instead of clearing the old one, then redraws through
 * updateList(0, true).
 */
package com.zg.cheyidao.activity.message;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * 清空本页消息：列表里已显示的消息移出，菜单的清空按钮隐藏
 */
class ClearMessagesListener implements DialogInterface.OnClickListener {

    private final SystemMessageActivity activity;

    ClearMessagesListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.messages = new ArrayList<>();
        activity.updateList(0, true);
    }
}
