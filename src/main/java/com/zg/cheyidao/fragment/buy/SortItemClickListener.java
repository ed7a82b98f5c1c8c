/*
 * Base listener for one sort option. It stores its field and direction on the fragment, copies its
 * own label into the sort title, closes the popup and refreshes the pager.
 */
package com.zg.cheyidao.fragment.buy;

import android.view.View;
import android.widget.TextView;

/**
 * 排序的一项：记下排序字段和方向，标题显示该项文字，收起弹窗并重新加载
 */
class SortItemClickListener implements View.OnClickListener {

    private final BuyMainFragment fragment;
    private final TextView item;
    private final String by;
    private final String order;

    SortItemClickListener(BuyMainFragment fragment, TextView item, String by, String order) {
        this.fragment = fragment;
        this.item = item;
        this.by = by;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        fragment.by = by;
        fragment.order = order;
        fragment.sortText.setText(item.getText());
        fragment.sortPopup.dismiss();
        // Refresh comes after by and order are set, so the reload uses the new sort.
        fragment.pager.refresh();
    }
}
