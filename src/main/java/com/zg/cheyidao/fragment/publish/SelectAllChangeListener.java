/*
 * Applies the select-all box to every buy entry, then redraws the list.
 */
package com.zg.cheyidao.fragment.publish;

import android.widget.CompoundButton;

import com.zg.cheyidao.bean.bean.ToBuy;

/**
 * 编辑时全选或全不选
 */
class SelectAllChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final BuyListFragment fragment;

    SelectAllChangeListener(BuyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (ToBuy buy : fragment.buys) {
            buy.setSelected(isChecked);
        }
        // The manager is null until the first list loads. The flags still change and show once the
        // adapter is built.
        if (fragment.selectionManager != null) {
            fragment.selectionManager.notifyDataSetChanged();
        }
    }
}
