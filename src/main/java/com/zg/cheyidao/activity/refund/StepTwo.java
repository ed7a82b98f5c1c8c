/*
 * Maps the state onto the seller review row: waiting at 0, rejected at 2, done for 1, 3, 4 and 5,
 * and hidden for an unparsed -1.
 */
package com.zg.cheyidao.activity.refund;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.RefundInfo;

/**
 * 第二步：卖家审核
 */
class StepTwo extends ProgressStep {

    StepTwo(RefundProgressActivity activity, RefundInfo info) {
        super(activity, info, R.id.refund_progress_step2);
    }

    @Override
    void load() {
        int state = state();
        if (state == 0) {
            show("卖家审核", "等待卖家审核", R.drawable.sel_wait_icon);
        } else if (state == 2) {
            show("卖家审核", "卖家不同意" + kind(), R.drawable.sel_can_icon);
        } else if (state > 0) {
            // Only state 1 gets the agreed wording; 3, 4 and 5 all show the generic handled text
            // with the done icon.
            show("卖家审核", state == 1 ? "卖家已同意" + kind() : "卖家已处理", R.drawable.sel_com_icon);
        } else {
            hide();
        }
    }
}
