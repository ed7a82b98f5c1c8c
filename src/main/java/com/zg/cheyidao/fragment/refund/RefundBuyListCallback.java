/*
 * Forwards a loaded page of buy refunds to the fragment, with the refresh flag and the total from
 * the base callback.
 */
package com.zg.cheyidao.fragment.refund;

import com.zg.cheyidao.bean.bean.Refund;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 求购退款返回一页：交给页面显示；失败时结束加载
 */
class RefundBuyListCallback extends ApiRequestCallBack<ArrayList<Refund>> {

    private final RefundBuyFragment host;
    private final boolean refresh;

    RefundBuyListCallback(RefundBuyFragment host, boolean refresh) {
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ArrayList<Refund> list) {
        // total is inherited from the base callback rather than taken from the list.
        host.showDemands(list, refresh, total);
    }

    @Override
    public void onFailure(String message) {
        // The pager is told loading has finished before the base failure handling runs.
        host.pager.finishLoading();
        super.onFailure(message);
    }
}
