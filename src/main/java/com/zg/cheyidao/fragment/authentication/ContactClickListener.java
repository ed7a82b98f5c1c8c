/*
 * Click listener on the closed-authorization screen; each tap asks the fragment to show its
 * dialog.
 */
package com.zg.cheyidao.fragment.authentication;

import android.view.View;

class ContactClickListener implements View.OnClickListener {

    private final ZhimaAuthClosedFragment fragment;

    ContactClickListener(ZhimaAuthClosedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDialog();
    }
}
