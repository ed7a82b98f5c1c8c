/*
 * Handles the brand list response: closes the loading dialog, keeps the brands on the fragment and
 * builds the adapter that the letter and scroll listeners read. The loading dialog is closed on
 * both success and failure.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.adapter.RequirepageBrandListAdapter;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 品牌列表（按首字母排好）
 */
class BrandListCallback extends ApiRequestCallBack<ArrayList<BrandDetail>> {

    private final RequireBrandCategoryFragment fragment;

    BrandListCallback(RequireBrandCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<BrandDetail> data) {
        fragment.loadingDialog.dismiss();
        // A null body becomes an empty list, so later brands.get and size calls do not meet null.
        fragment.brands = data == null ? new ArrayList<BrandDetail>() : data;
        fragment.brandAdapter = new RequirepageBrandListAdapter(fragment.getActivity(), fragment.brands);
        fragment.brandList.setAdapter(fragment.brandAdapter);
    }

    @Override
    public void onFailure(String message) {
        fragment.loadingDialog.dismiss();
        super.onFailure(message);
    }
}
