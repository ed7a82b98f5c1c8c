/*
 * Stores the home page data in the fragment and binds it. It stops the pull-to-refresh spinner on
 * success, failure and error alike, so a finished request leaves the spinner stopped whatever its
 * outcome.
 */
package com.zg.cheyidao.fragment.main;

import com.zg.cheyidao.bean.bean.Homepage;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 首页：广告、公告和商家
 */
class HomepageDataCallback extends ApiRequestCallBack<Homepage> {

    private final HomepageFragment fragment;

    HomepageDataCallback(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Homepage homepage) {
        fragment.homepage = homepage;
        fragment.bindHomepage();
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        fragment.refreshLayout.setRefreshing(false);
    }
}
