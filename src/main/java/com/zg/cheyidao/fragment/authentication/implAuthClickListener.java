/*
 * Click listener on the not-yet-authorized screen; each tap goes straight to the fragment's
 * openAuthList.
 */
package com.zg.cheyidao.fragment.authentication;

import android.view.View;

class implAuthClickListener implements View.OnClickListener {

    private final ZhimaAuthNoFragment fragment;

    implAuthClickListener(ZhimaAuthNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAuthList();
    }
}
