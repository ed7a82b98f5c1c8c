/*
 * Click listener that hands every click to the fragment's openShop, whatever view was clicked.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.view.View;

class UserWindowClickListener implements View.OnClickListener {

    private final QuestionMainFragment fragment;

    UserWindowClickListener(QuestionMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openShop();
    }
}
