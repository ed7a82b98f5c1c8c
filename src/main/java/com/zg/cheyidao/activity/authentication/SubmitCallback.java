/*
 * Callback for the final submit of the claim or create flow. On success it shows a toast, returns
 * to the store-authentication list and finishes the second step.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Intent;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 提交成功后回到店铺认证（关掉认领的各步），认证页重新读取状态，显示审核中
 */
class SubmitCallback extends ApiRequestCallBack<String> {

    private final ZhimaCreateStep2Activity activity;

    SubmitCallback(ZhimaCreateStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("提交成功，请等待审核");
        // CLEAR_TOP with SINGLE_TOP reuses the list activity already on the stack and removes the
        // step screens above it. Its onResume then reloads the state.
        ZhimaAuthListActivity_.intentBuilder(activity)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
        // Finishing explicitly closes this step even if it is not above the list in the task
        // stack.
        activity.finish();
    }
}
