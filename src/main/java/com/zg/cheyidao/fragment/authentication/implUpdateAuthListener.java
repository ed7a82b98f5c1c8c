/*
 * Click listener on the in-progress authorization screen; each tap goes straight to the fragment's
 * openUpdateStep.
 */
package com.zg.cheyidao.fragment.authentication;

import android.view.View;

class implUpdateAuthListener implements View.OnClickListener {

    private final ZhimaAuthingFragment fragment;

    implUpdateAuthListener(ZhimaAuthingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openUpdateStep();
    }
}
