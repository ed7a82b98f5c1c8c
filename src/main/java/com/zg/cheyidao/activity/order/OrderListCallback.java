/*
 * Takes one page of whole-vehicle orders for WholeHallOrderActivity. A successful page goes to
 * appendOrders with the refresh flag and the inherited total. A failure first ends the page list's
 * loading state, then runs the inherited failure handling.
 */
package com.zg.cheyidao.activity.order;

import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 整车订单返回一页：交给页面显示；失败时结束加载
 */
class OrderListCallback extends ApiRequestCallBack<ArrayList<Demand>> {

    private final WholeHallOrderActivity host;
    /**
     * Passed unchanged to appendOrders along with the page.
     */
    private final boolean refresh;

    OrderListCallback(WholeHallOrderActivity host, boolean refresh) {
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ArrayList<Demand> list) {
        host.appendOrders(list, refresh, total);
    }

    @Override
    public void onFailure(String message) {
        host.pageList.finishLoading();
        super.onFailure(message);
    }
}
