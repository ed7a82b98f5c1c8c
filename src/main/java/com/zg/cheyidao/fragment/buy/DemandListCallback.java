/*
 * Receives one page of demands for the buy hall, stores it on the fragment and calls refreshList
 * with the refresh flag it was built with and the total.
 */
package com.zg.cheyidao.fragment.buy;

import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 求购大厅的一页求购单：刷新时替换列表，否则接在后面；全部取完时不再加载更多
 */
class DemandListCallback extends ApiRequestCallBack<ArrayList<Demand>> {

    private final BuyMainFragment fragment;
    private final boolean refresh;

    DemandListCallback(BuyMainFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ArrayList<Demand> data) {
        fragment.demands = data;
        fragment.refreshList(refresh, total);
    }

    @Override
    public void onFailure(String message) {
        // The pager's loading state is ended before the base failure handling, so the list does
        // not stay in its loading state.
        fragment.pager.finishLoading();
        super.onFailure(message);
    }
}
