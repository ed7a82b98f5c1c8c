/*
 * Forwards each tap on the minus button to its NumberSelectView, which does the decrementing
 * itself; the listener keeps no count of its own.
 */
package com.zg.cheyidao.widget;

import android.view.View;

/**
 * NumberSelectView 的减号按钮
 */
class DecreaseClickListener implements View.OnClickListener {

    private final NumberSelectView numberSelectView;

    DecreaseClickListener(NumberSelectView numberSelectView) {
        this.numberSelectView = numberSelectView;
    }

    @Override
    public void onClick(View v) {
        numberSelectView.decrease();
    }
}
