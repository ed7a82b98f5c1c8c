/*
 * Stores the fetched year models on the fragment, then asks it to show the year dialog that lists
 * them.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 所选车系的年款，在“选择年款”对话框里列出
 */
class SubModelCallback extends ApiRequestCallBack<ArrayList<SubCarModelDetail>> {

    private final SubModelSelectFragment fragment;

    SubModelCallback(SubModelSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<SubCarModelDetail> subModels) {
        fragment.subModels = subModels;
        fragment.showYearDialog();
    }
}
