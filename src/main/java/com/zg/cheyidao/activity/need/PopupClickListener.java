/*
 * Click handler for popup options, which must be TextViews because the option's text is passed on
 * as the source.
 */
package com.zg.cheyidao.activity.need;

import android.view.View;
import android.widget.TextView;

/**
 * 配件来源弹窗：点中的来源交给配件清单，关掉弹窗
 */
class PopupClickListener implements View.OnClickListener {

    private final AddInNormalNeddActivity activity;

    PopupClickListener(AddInNormalNeddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no listener the choice is dropped, but the popup still closes.
        if (activity.listListener != null) {
            activity.listListener.onSourceSelected(((TextView) view).getText().toString());
        }
        activity.dismissPopup();
    }
}
