/*
 * Swaps between the two refund list fragments in one container when the tab changes. tab1 passes
 * wholeFragment and then buyFragment to switchFragment; any other checked id passes them in the
 * reverse order.
 */
package com.zg.cheyidao.activity.refund;

import android.widget.RadioGroup;

import com.zg.cheyidao.R;

/**
 * 退款列表顶部切换：求购退款 / 整车退款
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final RefundListActivity activity;

    TabCheckedListener(RefundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.refund_list_tab1) {
            activity.switchFragment(R.id.refund_list_container, activity.wholeFragment, activity.buyFragment);
        } else {
            activity.switchFragment(R.id.refund_list_container, activity.buyFragment, activity.wholeFragment);
        }
    }
}
