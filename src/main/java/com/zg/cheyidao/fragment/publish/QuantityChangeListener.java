/*
 * Clamps the quantity selector so that any reported number below 1 is set back to 1.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.widget.NumberChangeListener;
import com.zg.cheyidao.widget.NumberSelectView;

/**
 * 求购数量至少为 1
 */
class QuantityChangeListener implements NumberChangeListener {

    private final NumberSelectView quantity;

    QuantityChangeListener(MatchingPartFragment fragment, NumberSelectView quantity) {
        this.quantity = quantity;
    }

    @Override
    public void onNumberChanged(int number) {
        // For example, 0 or -2 becomes 1, while 1 and above pass through unchanged.
        if (number < 1) {
            quantity.setNumber(1);
        }
    }
}
