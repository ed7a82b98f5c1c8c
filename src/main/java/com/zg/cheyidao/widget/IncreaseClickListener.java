/*
 * Forwards each tap on the plus button to its NumberSelectView, which does the incrementing
 * itself; the listener keeps no count of its own.
 */
package com.zg.cheyidao.widget;

import android.view.View;

/**
 * NumberSelectView 的加号按钮
 */
class IncreaseClickListener implements View.OnClickListener {

    private final NumberSelectView numberSelectView;

    IncreaseClickListener(NumberSelectView numberSelectView) {
        this.numberSelectView = numberSelectView;
    }

    @Override
    public void onClick(View v) {
        numberSelectView.increase();
    }
}
