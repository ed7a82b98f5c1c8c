/*
 * Click listener on the authorization-failure screen; each tap goes straight to the fragment's
 * openUpdateStep.
 */
package com.zg.cheyidao.fragment.authentication;

import android.view.View;

class implFailureUpdateAuthListener implements View.OnClickListener {

    private final ZhimaAuthFailureFragment fragment;

    implFailureUpdateAuthListener(ZhimaAuthFailureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openUpdateStep();
    }
}
