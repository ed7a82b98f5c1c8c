/*
 * Delivers one page of the seller's finished demands to SellerDoneFragment, along with the total
 * count used for paging.
 */
package com.zg.cheyidao.fragment.seller;

import com.zg.cheyidao.bean.bean.SellerDetailsBuy;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 一页求购单到达：交给列表，按总数判断是否还有下一页
 */
class DoneLoadCallback extends ApiRequestCallBack<SellerDetailsBuy> {

    private final SellerDoneFragment fragment;
    private final boolean refresh;

    DoneLoadCallback(SellerDoneFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(SellerDetailsBuy data) {
        // total_count is parsed with Integer.parseInt, which throws NumberFormatException on
        // anything but a decimal integer.
        SellerDoneFragment.callUpdateList(fragment, data.getList(), refresh, Integer.parseInt(data.getTotal_count()));
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        // The pager's loading state ends after the base class has reported the error.
        fragment.pager.finishLoading();
    }
}
