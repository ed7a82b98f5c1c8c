/*
 * Shows the order number and the server's state name with no status dot. Since icon 0 is not the
 * wait icon, this row never becomes current.
 */
package com.zg.cheyidao.activity.refund;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.RefundInfo;

/**
 * 最后一行：订单编号和当前状态
 */
class StepSeven extends ProgressStep {

    private final String orderId;

    StepSeven(RefundProgressActivity activity, RefundInfo info, String orderId) {
        super(activity, info, R.id.refund_progress_step7);
        this.orderId = orderId;
    }

    @Override
    void load() {
        show("订单编号：" + orderId, info.getRefund_state_name(), 0);
    }
}
