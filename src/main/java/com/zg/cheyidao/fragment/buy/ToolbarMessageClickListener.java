/*
 * Message button listener that checks the login session on each tap: users who are logged in go to
 * the message center, others go to the login screen.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;

import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.util.UserSession;

/**
 * 求购大厅的消息按钮：已登录进消息中心，否则去登录
 */
class ToolbarMessageClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;

    ToolbarMessageClickListener(BuyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Checked at click time, so a login made after the fragment was built takes effect.
        if (UserSession.isLogin()) {
            MessageCenterActivity_.intent(fragment.getActivity()).start();
        } else {
            LoginActivity_.intent(fragment.getActivity()).start();
        }
    }
}
