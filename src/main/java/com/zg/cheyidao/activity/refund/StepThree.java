/*
 * Maps the state onto the platform review row: waiting for 1 or 2, done for 3 or 5, cancelled for
 * 4, and hidden for 0 or an unparsed state.
 */
package com.zg.cheyidao.activity.refund;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.RefundInfo;

/**
 * 第三步：卖家处理后平台审核
 */
class StepThree extends ProgressStep {

    StepThree(RefundProgressActivity activity, RefundInfo info) {
        super(activity, info, R.id.refund_progress_step3);
    }

    @Override
    void load() {
        int state = state();
        // Once the seller has answered either way, this becomes the row marked current.
        if (state == 1 || state == 2) {
            show("平台审核", "平台正在处理，请耐心等待", R.drawable.sel_wait_icon);
        } else if (state == 3 || state == 5) {
            show("平台审核", "平台已通过", R.drawable.sel_com_icon);
        } else if (state == 4) {
            show("平台审核", "平台未通过", R.drawable.sel_can_icon);
        } else {
            hide();
        }
    }
}
