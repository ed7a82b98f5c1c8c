/*
 * Click handler that dismisses the one dialog it was built with.
 */
package com.zg.cheyidao.fragment.publish;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭选择对话框
 */
class PopCloseListener implements View.OnClickListener {

    private final Dialog dialog;

    PopCloseListener(SubModelSelectFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
