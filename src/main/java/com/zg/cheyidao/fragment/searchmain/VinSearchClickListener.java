package com.zg.cheyidao.fragment.searchmain;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to the fragment's onClick, so the fragment decides
 * what the tap does.
 */
class VinSearchClickListener implements View.OnClickListener {

    private final SearchMainFragment fragment;

    VinSearchClickListener(SearchMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
