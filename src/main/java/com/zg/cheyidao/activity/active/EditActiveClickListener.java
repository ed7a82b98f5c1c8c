/*
 * Forwards every click on its view to openEditor of the ActiveManageActivity given at
 * construction, ignoring the view.
 */
package com.zg.cheyidao.activity.active;

import android.view.View;

class EditActiveClickListener implements View.OnClickListener {

    private final ActiveManageActivity activity;

    EditActiveClickListener(ActiveManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor();
    }
}
