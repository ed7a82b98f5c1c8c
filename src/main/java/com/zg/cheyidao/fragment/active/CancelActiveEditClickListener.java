/*
 * Opens the activity editor with no extras. The fragment must still be attached when clicked,
 * since getActivity supplies the context.
 */
package com.zg.cheyidao.fragment.active;

import android.view.View;

import com.zg.cheyidao.activity.active.EditActiveActivity_;

/**
 * 已取消的活动页里的“发布活动”
 */
class CancelActiveEditClickListener implements View.OnClickListener {

    private final CancelActiveFragment fragment;

    CancelActiveEditClickListener(CancelActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditActiveActivity_.builder(fragment.getActivity()).start();
    }
}
