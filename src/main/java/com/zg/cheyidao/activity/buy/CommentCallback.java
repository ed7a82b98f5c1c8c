/*
 * Callback that passes a successfully loaded BuyEvaluate to CheckEvaluateActivity.showEvaluate for
 * display.
 */
package com.zg.cheyidao.activity.buy;

import com.zg.cheyidao.bean.bean.BuyEvaluate;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 评价到达后显示
 */
class CommentCallback extends ApiRequestCallBack<BuyEvaluate> {

    private final CheckEvaluateActivity activity;

    CommentCallback(CheckEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BuyEvaluate evaluate) {
        activity.showEvaluate(evaluate);
    }
}
