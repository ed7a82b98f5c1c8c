/*
 * Dialog listener for the go-verify button on the payment screen. It opens member authentication
 * with the AuthInfo already loaded, so the form can start from what the member entered before.
 */
package com.zg.cheyidao.activity.buy;

import android.content.DialogInterface;

import com.zg.cheyidao.activity.authentication.AuthenticationActivity_;
import com.zg.cheyidao.bean.bean.AuthInfo;

/**
 * 去认证：打开会员认证页，带上已有的认证资料
 */
class GoAuthClickListener implements DialogInterface.OnClickListener {

    private final BuyPayActivity activity;
    private final AuthInfo authInfo;

    GoAuthClickListener(BuyPayActivity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AuthenticationActivity_.intent(activity).authInfo(authInfo).start();
    }
}
