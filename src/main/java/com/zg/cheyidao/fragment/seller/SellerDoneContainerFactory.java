/*
 * Hands each page request from ListHelper, with its refresh flag, to
 * SellerDoneFragment.callRequestData, which performs the fetch.
 */
package com.zg.cheyidao.fragment.seller;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 商家的求购单列表容器，按页请求
 */
class SellerDoneContainerFactory extends ListHelper {

    private final SellerDoneFragment fragment;

    SellerDoneContainerFactory(SellerDoneFragment fragment, Context context, int containerId) {
        super(fragment, context, containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        SellerDoneFragment.callRequestData(fragment, refresh);
    }
}
