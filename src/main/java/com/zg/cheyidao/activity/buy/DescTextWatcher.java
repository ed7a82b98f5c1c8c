/*
 * Text watcher for the custom freight amount on the offer form.
 */
package com.zg.cheyidao.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

import com.zg.cheyidao.R;

/**
 * 自定义邮费的输入：选了自定义邮费时，输入的金额就是邮费
 */
class DescTextWatcher implements TextWatcher {

    private final EditOfferActivity activity;

    DescTextWatcher(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is mirrored only while the custom-freight option is checked. With cash on
        // delivery or free shipping, the freight label keeps the fixed text that
        // LogisticsCheckedListener set.
        if (activity.logisticsGroup.getCheckedRadioButtonId() == R.id.rg_logistics_pay) {
            activity.freightText.setText(s.toString());
        }
    }
}
