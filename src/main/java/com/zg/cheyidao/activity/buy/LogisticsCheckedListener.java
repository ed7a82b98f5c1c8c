/*
 * Radio-group listener for the delivery option. Cash on delivery and free shipping put fixed text
 * in the freight label, and any other choice copies the custom amount typed so far. From then on
 * DescTextWatcher keeps the label in step with the amount.
 */
package com.zg.cheyidao.activity.buy;

import android.widget.RadioGroup;

import com.zg.cheyidao.R;

/**
 * 物流方式：货到付邮、包邮不计邮费，自定义邮费取输入的金额
 */
class LogisticsCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final EditOfferActivity activity;

    LogisticsCheckedListener(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rg_logistics_cod) {
            activity.freightText.setText("货到付邮");
        } else if (checkedId == R.id.rg_logistics_no) {
            activity.freightText.setText("包邮");
        } else {
            // Copying the current text here covers an amount typed before the custom option was
            // picked.
            activity.freightText.setText(activity.descEdit.getText().toString());
        }
    }
}
