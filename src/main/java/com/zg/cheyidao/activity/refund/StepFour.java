/*
 * Handles the pending refund or return row: waiting at state 3, done at state 5, hidden otherwise.
 */
package com.zg.cheyidao.activity.refund;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.RefundInfo;

/**
 * 第四步：平台通过后退款，或买家退货
 */
class StepFour extends ProgressStep {

    StepFour(RefundProgressActivity activity, RefundInfo info) {
        super(activity, info, R.id.refund_progress_step4);
    }

    @Override
    void load() {
        int state = state();
        if (state == 3) {
            // is_send decides the text the same way kind() does. For example, state 3 with is_send
            // "1" shows the return instructions.
            show("待" + kind(), "1".equals(info.getIs_send()) ? "您现在可以去退货" : "我们将在3个工作日之内完成退款", R.drawable.sel_wait_icon);
        } else if (state == 5) {
            show("待" + kind(), "已" + kind(), R.drawable.sel_com_icon);
        } else {
            hide();
        }
    }
}
