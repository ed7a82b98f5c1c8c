/*
 * Handles the publish-demand button. A logged-in user opens demand publishing, and anyone else is
 * sent to the login screen.
 */
package com.zg.cheyidao.fragment.searchmain;

import android.view.View;

import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.need.RequireBrandSelectActivity_;
import com.zg.cheyidao.util.UserSession;

/**
 * “立即发布求购”：登录后进入发布求购
 */
class VinPublishClickListener implements View.OnClickListener {

    private final SearchMainFragment fragment;

    VinPublishClickListener(SearchMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (UserSession.isLogin()) {
            // Unlike the hot-brand cells, no brand id, name or picture is set on the builder here.
            RequireBrandSelectActivity_.createIntentBuilder(fragment.getActivity()).start();
        } else {
            LoginActivity_.intent(fragment.getActivity()).start();
        }
    }
}
