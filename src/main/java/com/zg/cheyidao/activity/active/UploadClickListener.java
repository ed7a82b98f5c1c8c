/*
 * Forwards every click on its view to ActiveDetailActivity.openEditor; the clicked view is
 * ignored.
 */
package com.zg.cheyidao.activity.active;

import android.view.View;

class UploadClickListener implements View.OnClickListener {

    private final ActiveDetailActivity activity;

    UploadClickListener(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor();
    }
}
