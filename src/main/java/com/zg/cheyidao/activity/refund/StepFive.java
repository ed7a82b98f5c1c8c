/*
 * Shows the completion row with the done icon only at state 5 and hides it otherwise, so this row
 * is never current.
 */
package com.zg.cheyidao.activity.refund;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.RefundInfo;

/**
 * 第五步：完成
 */
class StepFive extends ProgressStep {

    StepFive(RefundProgressActivity activity, RefundInfo info) {
        super(activity, info, R.id.refund_progress_step5);
    }

    @Override
    void load() {
        if (state() == 5) {
            show(kind() + "完成", "如有疑问请拨打400-000-0000", R.drawable.sel_com_icon);
        } else {
            hide();
        }
    }
}
