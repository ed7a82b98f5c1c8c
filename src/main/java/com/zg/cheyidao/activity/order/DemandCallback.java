/*
 * Passes a page of demands to BuyOrderActivity.showDemands, with the refresh flag fixed at
 * construction and the total inherited from ApiRequestCallBack. On failure it stops the pager
 * before the base handling runs.
 */
package com.zg.cheyidao.activity.order;

import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 求购订单返回一页：交给页面显示；失败时结束加载
 */
class DemandCallback extends ApiRequestCallBack<ArrayList<Demand>> {

    private final BuyOrderActivity host;
    private final boolean refresh;

    DemandCallback(BuyOrderActivity host, boolean refresh) {
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ArrayList<Demand> list) {
        host.showDemands(list, refresh, total);
    }

    @Override
    public void onFailure(String message) {
        host.pager.finishLoading();
        super.onFailure(message);
    }
}
