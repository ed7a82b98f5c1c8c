/*
 * Forwards the next-step click on the part-list page to RequireAddPartListFragment.onClick with
 * the clicked view.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;

/**
 * 配件清单页：下一步
 */
class PublishClickListener3 implements View.OnClickListener {

    private final RequireAddPartListFragment fragment;

    PublishClickListener3(RequireAddPartListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
