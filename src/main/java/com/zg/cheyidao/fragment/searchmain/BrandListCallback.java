/*
 * Receives the hot-brand list for the home page, stores it on the fragment, then rebuilds the
 * brand grid.
 */
package com.zg.cheyidao.fragment.searchmain;

import com.zg.cheyidao.bean.bean.MainBrandsDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 首页热门品牌
 */
class BrandListCallback extends ApiRequestCallBack<ArrayList<MainBrandsDetail>> {

    private final SearchMainFragment fragment;

    BrandListCallback(SearchMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<MainBrandsDetail> brands) {
        // Stored on the fragment first so the list is in place when setupBrandGrid is called on
        // the next line.
        fragment.brands = brands;
        fragment.setupBrandGrid();
    }
}
