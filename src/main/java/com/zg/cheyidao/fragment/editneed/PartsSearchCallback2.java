/*
 * Handles VIN-based candidate parts for RequireAddPartListFragment. A non-empty result stores its
 * size in partCount and goes to applySearchResult, while an empty result or a failure falls back
 * to addOrIncrementPart. The part list is refreshed on every path.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.bean.result.AddPartListData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 按 VIN 码查到的候选配件：第一个作为清单里的配件，全部留作“选择具体配件”；查不到时直接加配件
 */
class PartsSearchCallback2 extends ApiRequestCallBack<AddPartListData> {

    private final RequireAddPartListFragment fragment;

    PartsSearchCallback2(RequireAddPartListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AddPartListData data) {
        if (data.getData() == null || data.getData().isEmpty()) {
            // Routing the empty case through onFailure keeps one fallback path for both outcomes.
            onFailure(null);
            return;
        }
        fragment.partCount = data.getData().size();
        fragment.applySearchResult(data, new ArrayList<AddPartListDetail>());
        fragment.refreshPartList();
    }

    @Override
    public void onFailure(String message) {
        fragment.addOrIncrementPart();
        fragment.refreshPartList();
    }
}
