/*
 * Shows warrantyLayout while the box is checked and sets it to GONE when unchecked, so it takes no
 * space then.
 */
package com.zg.cheyidao.activity.buy;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 选中自定义邮费时显示邮费输入框
 */
class WarrantyCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final EditOfferActivity activity;

    WarrantyCheckedListener(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.warrantyLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
