/*
 * Delivers one page of whole-vehicle demand results to MainSearchWholeFragment along with the
 * refresh flag given at construction. A failure ends the pager's loading state.
 */
package com.zg.cheyidao.fragment.main;

import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.List;

class WholeSearchCallback extends ApiRequestCallBack<List<Demand>> {

    private final MainSearchWholeFragment fragment;
    private final boolean refresh;

    WholeSearchCallback(MainSearchWholeFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<Demand> demands) {
        fragment.demands = demands;
        // total is a field inherited from ApiRequestCallBack and is passed on unchanged.
        fragment.updateList(refresh, total);
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        fragment.pager.finishLoading();
    }
}
