/*
 * Loads one page of seller search results into MainSearchSellerFragment.sellers, replacing its
 * contents, then calls updateList with the refresh flag from construction. A failure ends the
 * pager's loading state.
 */
package com.zg.cheyidao.fragment.main;

import com.zg.cheyidao.bean.bean.MerchantDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.List;

class SellerSearchCallback extends ApiRequestCallBack<List<MerchantDetail>> {

    private final MainSearchSellerFragment fragment;
    private final boolean refresh;

    SellerSearchCallback(MainSearchSellerFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<MerchantDetail> sellers) {
        fragment.sellers.clear();
        // sellers has already been cleared, so a null body leaves it empty rather than keeping the
        // previous page.
        if (sellers != null) {
            fragment.sellers.addAll(sellers);
        }
        fragment.updateList(refresh, total);
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        fragment.pager.finishLoading();
    }
}
