/*
 * Stores the fetched categories on the fragment and shows them in the left list through a new
 * parent adapter, one single-text row per category.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.PartDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 配件分类：左侧列出大类
 */
class PartsCallback extends ApiRequestCallBack<ArrayList<PartDetail>> {

    private final PartSelectFragment fragment;

    PartsCallback(PartSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<PartDetail> partDetails) {
        fragment.partDetails = partDetails;
        fragment.parentRecycler.setAdapter(new PartParentAdapter(fragment, fragment.getActivity(), partDetails,
                R.layout.item_single_textview_sample));
    }
}
