/*
 * Click listener on the failure screen that passes the retry tap to the fragment's
 * toAuthentication, which starts authentication again.
 */
package com.zg.cheyidao.fragment.authentication;

import android.view.View;

/**
 * 认证失败后重新认证
 */
class ToAuthenticationClickListener implements View.OnClickListener {

    private final AuthenticationFailureFragment fragment;

    ToAuthenticationClickListener(AuthenticationFailureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toAuthentication();
    }
}
