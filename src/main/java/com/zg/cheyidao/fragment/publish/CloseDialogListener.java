/*
 * Click handler that dismisses the fragment's suitable-car dialog, reading the dialog field at
 * click time.
 */
package com.zg.cheyidao.fragment.publish;

import android.view.View;

/**
 * 关闭适用车型对话框
 */
class CloseDialogListener implements View.OnClickListener {

    private final MatchingPartFragment fragment;

    CloseDialogListener(MatchingPartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.suitableCarDialog.dismiss();
    }
}
