/*
 * Always shows the application row, with the buyer's reason and the done icon, whatever the state,
 * so it is never current.
 */
package com.zg.cheyidao.activity.refund;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.RefundInfo;

/**
 * 第一步：买家提交申请和原因
 */
class StepOne extends ProgressStep {

    StepOne(RefundProgressActivity activity, RefundInfo info) {
        super(activity, info, R.id.refund_progress_step1);
    }

    @Override
    void load() {
        show("买家申请" + kind(), info.getReason(), R.drawable.sel_com_icon);
    }
}
