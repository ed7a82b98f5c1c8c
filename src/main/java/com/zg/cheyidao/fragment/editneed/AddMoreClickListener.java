/*
 * Click listener for adding more parts; it hands the view to the list fragment's onClick, which
 * handles it.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;

/**
 * 配件清单页：继续添加配件
 */
class AddMoreClickListener implements View.OnClickListener {

    private final RequireAddPartListFragment fragment;

    AddMoreClickListener(RequireAddPartListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
