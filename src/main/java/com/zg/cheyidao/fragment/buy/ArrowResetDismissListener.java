/*
 * Popup dismiss listener that restores a filter title to black text with a down arrow on its
 * right; the status and sort dismiss listeners reuse it, each with its own title.
 */
package com.zg.cheyidao.fragment.buy;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zg.cheyidao.R;

/**
 * 筛选弹窗收起：标题恢复黑色和向下箭头
 */
class ArrowResetDismissListener implements PopupWindow.OnDismissListener {

    private final TextView title;

    ArrowResetDismissListener(TextView title) {
        this.title = title;
    }

    @Override
    public void onDismiss() {
        title.setTextColor(title.getResources().getColor(R.color.text_black));
        Drawable down = title.getResources().getDrawable(R.drawable.xq_down);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first, or the arrow would not show.
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        title.setCompoundDrawables(null, null, down, null);
    }
}
