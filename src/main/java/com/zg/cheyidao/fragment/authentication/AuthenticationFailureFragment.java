/*
 * Starts the authentication activity and finishes the hosting activity, so that activity leaves
 * the back stack.
 */
package com.zg.cheyidao.fragment.authentication;

import com.zg.cheyidao.activity.authentication.AuthenticationActivity_;
import com.zg.cheyidao.fragment.BaseFragment;

/**
 * 认证失败
 */
public class AuthenticationFailureFragment extends BaseFragment {

    protected void toAuthentication() {
        AuthenticationActivity_.intent(this).start();
        getActivity().finish();
    }
}
