/*
 * Text watcher that recomputes the offer total whenever the offer price text changes.
 */
package com.zg.cheyidao.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 报价改动时更新合计
 */
class OfferPriceWatcher implements TextWatcher {

    private final EditOfferActivity activity;

    OfferPriceWatcher(EditOfferActivity activity) {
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
        // Shares updateTotalText with FreightWatcher, so either input changing gives the same
        // total.
        activity.updateTotalText();
    }
}
