/*
 * Replaces the fragment's subCarModels with the returned list, preselects the first entry by
 * setting selectedIndex to 0, then rebuilds the publish dialog.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 配件所属车系的年款，供“发布求购”对话框选择（默认选第一项）
 */
class SubCarModelCallback extends ApiRequestCallBack<ArrayList<SubCarModelDetail>> {

    private final PartListMainFragment fragment;

    SubCarModelCallback(PartListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<SubCarModelDetail> subCarModels) {
        // Cleared and refilled in place, so anything holding this same list object sees the new
        // entries.
        fragment.subCarModels.clear();
        fragment.subCarModels.addAll(subCarModels);
        fragment.selectedIndex = 0;
        PartListMainFragment.buildPublishDialog(fragment);
    }
}
