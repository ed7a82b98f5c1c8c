/*
 * Receives the result of registering the device with XG push without an account. It logs the
 * returned data on success, or the error code and message on failure, under the "push" tag.
 */
package com.zg.cheyidao.app;

import com.common.commonlibrary.utils.LogUtil;
import com.tencent.android.tpush.XGIOperateCallback;

/**
 * 不带账号注册信鸽推送的结果
 */
class UnbindAccountCallback implements XGIOperateCallback {

    @Override
    public void onSuccess(Object data, int flag) {
        LogUtil.i("push", "register device " + data);
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        LogUtil.e("push", "register device failed " + errCode + " " + msg);
    }
}
