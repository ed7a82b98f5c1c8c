/*
 * Base listener for one status option. It stores its status on the fragment, copies its label into
 * the status title, closes the filter popup and refreshes the pager.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;
import android.widget.TextView;

/**
 * 状态筛选的一项：记下状态，标题显示该项文字，收起弹窗并重新加载
 */
class StatusItemClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;
    private final TextView item;
    private final String status;

    StatusItemClickListener(BuyMainFragment fragment, TextView item, String status) {
        this.fragment = fragment;
        this.item = item;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        fragment.status = status;
        fragment.statusText.setText(item.getText());
        fragment.filterPopup.dismiss();
        // Refreshing last lets the reload see the new status.
        fragment.pager.refresh();
    }
}
