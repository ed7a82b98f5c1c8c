/*
 * Receives the result of registering XG push with the user's account. It logs the returned data on
 * success, or the error code and message on failure, under the "push" tag, and does nothing else.
 */
package com.zg.cheyidao.app;

import com.common.commonlibrary.utils.LogUtil;
import com.tencent.android.tpush.XGIOperateCallback;

/**
 * 以用户账号注册信鸽推送的结果
 */
class BindAccountCallback implements XGIOperateCallback {

    @Override
    public void onSuccess(Object data, int flag) {
        LogUtil.i("push", "bind account " + data);
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        LogUtil.e("push", "bind account failed " + errCode + " " + msg);
    }
}
