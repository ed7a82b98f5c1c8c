/*
 * Routes a VIN lookup three ways. A successful reply opens model matching for the VIN, a failure
 * opens manual model selection for it, and a network error only shows a toast.
 */
package com.zg.cheyidao.fragment.searchmain;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.activity.publish.VINSelectActivity_;
import com.zg.cheyidao.activity.publish.VINSetActivity_;
import com.zg.cheyidao.bean.result.VINLocateResultData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * VIN 码查到车型时进入车型匹配；查不到时提示并进入手动选择车型
 */
class VinInfoCallback extends ApiRequestCallBack<VINLocateResultData> {

    private final SearchMainFragment fragment;
    private final String vin;

    VinInfoCallback(SearchMainFragment fragment, String vin) {
        this.fragment = fragment;
        this.vin = vin;
    }

    @Override
    public void onSuccess(VINLocateResultData result) {
        // Only the VIN captured at construction is passed on; the located data in result is not
        // read here.
        VINSetActivity_.intentBuilder(fragment.getActivity()).vinCode(vin).start();
    }

    @Override
    public void onError(Exception e) {
        ToastUtil.show("网络连接错误，稍后再试吧");
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show("暂无此VIN码数据，您可以手动选择车型");
        // The toast comes first, then the same VIN goes to manual selection so it carries over to
        // that screen.
        VINSelectActivity_.intentBuilder(fragment.getActivity()).vinString(vin).start();
    }
}
