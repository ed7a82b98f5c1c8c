package com.zg.cheyidao.activity.authentication;

import android.content.Intent;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.activity.account.ZhimaUserCenterActivity_;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 提交成功后回到芝麻中心（关掉认领的各步），中心重新读取店铺状态
 */
class SubmitCallback extends ApiRequestCallBack<String> {

    private final ZhimaCreateStep2Activity activity;

    SubmitCallback(ZhimaCreateStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("提交成功，请等待审核");
        ZhimaUserCenterActivity_.intent(activity)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
        activity.finish();
    }
}
