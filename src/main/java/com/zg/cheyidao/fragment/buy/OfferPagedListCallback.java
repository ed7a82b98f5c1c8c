/*
 * List helper for the offer list whose page loads ignore the refresh flag and always call the
 * fragment's refreshOffers.
 */
package com.zg.cheyidao.fragment.buy;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 报价列表的容器：报价随求购单一起到达，不分页，重新加载即按现有报价重排
 */
class OfferPagedListCallback extends ListHelper {

    private final BuyOfferListFragment fragment;

    OfferPagedListCallback(BuyOfferListFragment fragment, Context context, int containerId) {
        super(fragment, context, containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        fragment.refreshOffers();
    }
}
