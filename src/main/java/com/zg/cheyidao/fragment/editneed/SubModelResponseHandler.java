/*
 * Replaces RequireBrandDetailFragment.subModels in place with the returned sub-models and notifies
 * the fragment's adapter to redraw.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 车系下的车型年款
 */
class SubModelResponseHandler extends ApiRequestCallBack<ArrayList<SubCarModelDetail>> {

    private final RequireBrandDetailFragment fragment;

    SubModelResponseHandler(RequireBrandDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<SubCarModelDetail> data) {
        fragment.subModels.clear();
        // A null body leaves the list empty, so the adapter shows no rows instead of stale ones.
        if (data != null) {
            fragment.subModels.addAll(data);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
