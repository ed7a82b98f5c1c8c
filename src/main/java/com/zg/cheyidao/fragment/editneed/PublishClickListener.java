/*
 * Forwards a click on the publish button to RequireWriteFragment.handleClick, passing the clicked
 * view itself.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;

/**
 * 填写求购页点确认发布
 */
class PublishClickListener implements View.OnClickListener {

    private final RequireWriteFragment fragment;

    PublishClickListener(RequireWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
