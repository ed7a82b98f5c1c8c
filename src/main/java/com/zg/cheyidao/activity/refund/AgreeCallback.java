/*
 * Shows the deal activity's loading dialog as soon as the callback is constructed and dismisses it
 * on either outcome. On success it shows a toast, posts a RefreshEvent with refresh set on
 * greenrobot's default bus, and finishes the screen.
 */
package com.zg.cheyidao.activity.refund;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.bean.event.RefreshEvent;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import de.greenrobot.event.EventBus;

/**
 * 卖家处理退款（货）：请求期间显示加载框，成功后提示、通知退款页刷新（RefreshEvent）并关闭本页
 */
class AgreeCallback extends ApiRequestCallBack<String> {

    private final RefundDealActivity activity;

    AgreeCallback(RefundDealActivity activity) {
        this.activity = activity;
        // Because the dialog is shown here, every new instance must be followed by a request that
        // ends in onSuccess or onFailure; otherwise the dialog stays up.
        activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(String data) {
        activity.loadingDialog.dismiss();
        ToastUtil.show("处理成功，请耐心等待平台处理");
        RefreshEvent event = new RefreshEvent();
        event.refresh = true;
        EventBus.getDefault().post(event);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.loadingDialog.dismiss();
        // The base class's failure handling still runs once the dialog is gone.
        super.onFailure(message);
    }
}
