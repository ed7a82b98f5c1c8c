/*
 * Loads the series of the chosen brand into BrandCategoryFragment. The list or the empty view
 * shows depending on whether any series came back.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.view.View;

import com.zg.cheyidao.bean.bean.CategoryDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 所选品牌下的车系：有车系时显示列表，没有时显示“暂无数据”
 */
class CarModelCallback extends ApiRequestCallBack<ArrayList<CategoryDetail>> {

    private final BrandCategoryFragment fragment;

    CarModelCallback(BrandCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<CategoryDetail> data) {
        // Clearing first stops a reload from appending to the previous brand's series.
        fragment.categories.clear();
        fragment.categories.addAll(data);
        fragment.categoryAdapter.setData(data);
        fragment.emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        if (data.isEmpty()) {
            fragment.hideList();
        } else {
            fragment.showList();
        }
    }

    @Override
    public void onFailure(String message) {
        // On failure the list hides and the empty view shows before the base class handles the
        // message.
        fragment.hideList();
        fragment.emptyView.setVisibility(View.VISIBLE);
        super.onFailure(message);
    }
}
