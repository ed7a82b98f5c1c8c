/*
 * Shows the cancelled row with the cancel icon and refund-or-return wording only at state 4;
 * otherwise it hides.
 */
package com.zg.cheyidao.activity.refund;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.RefundInfo;

/**
 * 申请被取消时的一步
 */
class StepSix extends ProgressStep {

    StepSix(RefundProgressActivity activity, RefundInfo info) {
        super(activity, info, R.id.refund_progress_step6);
    }

    @Override
    void load() {
        if (state() == 4) {
            show(kind() + "取消", "您的" + kind() + "申请已取消", R.drawable.sel_can_icon);
        } else {
            hide();
        }
    }
}
