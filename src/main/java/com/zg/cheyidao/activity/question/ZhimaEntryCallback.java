/*
 * On success, first passes the Zhima user info result to QuestionDetailActivity, then asks it to
 * check authorization and show the popup. The two calls run in that order.
 */
package com.zg.cheyidao.activity.question;

import com.zg.cheyidao.bean.result.ZhimaUserInfoResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 先读出店铺状态，再决定能否回答
 */
class ZhimaEntryCallback extends ApiRequestCallBack<ZhimaUserInfoResult> {

    private final QuestionDetailActivity activity;

    ZhimaEntryCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ZhimaUserInfoResult result) {
        activity.handleZhimaUserInfo(result);
        activity.checkAuthAndShowPopup();
    }
}
