/*
 * Handles the series response for the brand picked in ListItemClickListener: stores the list,
 * builds its adapter, and shows the series list and its shadow line.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;

import com.zg.cheyidao.adapter.RequireCategoryListAdapter;
import com.zg.cheyidao.bean.bean.CategoryDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 选中品牌下的车系，显示在右侧
 */
class CarModelCallback extends ApiRequestCallBack<ArrayList<CategoryDetail>> {

    private final RequireBrandCategoryFragment fragment;

    CarModelCallback(RequireBrandCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<CategoryDetail> data) {
        // A null body becomes an empty list, so ListItemClickListener's categories.get has a list
        // to read.
        fragment.categories = data == null ? new ArrayList<CategoryDetail>() : data;
        fragment.categoryAdapter = new RequireCategoryListAdapter(fragment.getActivity(), fragment.categories);
        fragment.categoryList.setAdapter(fragment.categoryAdapter);
        // The series column is shown once data arrives, even when it is empty.
        fragment.categoryList.setVisibility(View.VISIBLE);
        fragment.shadowLine.setVisibility(View.VISIBLE);
    }
}
