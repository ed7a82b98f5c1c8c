/*
 * Loads the series' year models, then attaches a fresh SubModelAdapter over the fragment's list to
 * subModelList.
 */
package com.zg.cheyidao.fragment.searchneed;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 车系下的年款，显示在页头下面
 */
class SubModelsCallback extends ApiRequestCallBack<ArrayList<SubCarModelDetail>> {

    private final BrandSubModelFragment fragment;

    SubModelsCallback(BrandSubModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<SubCarModelDetail> data) {
        // Cleared and refilled in place, so the adapter built next wraps only this reply's data.
        fragment.subModels.clear();
        fragment.subModels.addAll(data);
        // A new adapter is built on every reply instead of updating the existing one.
        fragment.adapter = new SubModelAdapter(fragment, fragment.getActivity(), fragment.subModels,
                R.layout.item_single_textview_sample);
        fragment.subModelList.setAdapter(fragment.adapter);
    }
}
