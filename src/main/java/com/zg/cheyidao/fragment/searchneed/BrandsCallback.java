/*
 * Fills BrandMainFragment with the full brand list and switches between showing the list and the
 * empty view.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.view.View;

import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 全部品牌（按首字母排好）：有品牌时显示列表，没有时显示“暂无数据”
 */
class BrandsCallback extends ApiRequestCallBack<ArrayList<BrandDetail>> {

    private final BrandMainFragment fragment;

    BrandsCallback(BrandMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<BrandDetail> brands) {
        // Cleared and refilled in place, so users of this list such as the letter index see the
        // new brands without duplicates.
        fragment.brands.clear();
        fragment.brands.addAll(brands);
        fragment.brandAdapter.setData(brands);
        // An empty reply hides the content before showing the empty view; otherwise the empty view
        // goes first and then the content shows.
        if (brands.isEmpty()) {
            fragment.hideContent();
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.showContent();
        }
    }
}
