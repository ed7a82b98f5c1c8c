/*
 * Hands each page request from ListHelper, with its refresh flag, to
 * SellerDoingFragment.callRequestData, so fetching stays in the fragment.
 */
package com.zg.cheyidao.fragment.seller;

import android.content.Context;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 商家的求购单列表容器，按页请求
 */
class SellerDoingContainerFactory extends ListHelper {

    private final SellerDoingFragment fragment;

    SellerDoingContainerFactory(SellerDoingFragment fragment, Context context, int containerId) {
        super(fragment, context, containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        SellerDoingFragment.callRequestData(fragment, refresh);
    }
}
