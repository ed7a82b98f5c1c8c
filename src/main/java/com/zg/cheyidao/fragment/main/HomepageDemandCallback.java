/*
 * Passes the latest demands from a successful response straight to HomepageFragment.updateBuyList.
 * Failures get only ApiRequestCallBack's inherited handling.
 */
package com.zg.cheyidao.fragment.main;

import com.zg.cheyidao.bean.bean.HomepageBuyDetails;

import java.util.List;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 首页：最新求购
 */
class HomepageDemandCallback extends ApiRequestCallBack<List<HomepageBuyDetails>> {

    private final HomepageFragment fragment;

    HomepageDemandCallback(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<HomepageBuyDetails> details) {
        fragment.updateBuyList(details);
    }
}
