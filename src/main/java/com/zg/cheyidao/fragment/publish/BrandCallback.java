/*
 * Stores the full brand list on the fragment first, then shows the brand dialog, so the dialog is
 * opened after the fresh list is in place.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 全部品牌，在“选择品牌”对话框里列出
 */
class BrandCallback extends ApiRequestCallBack<ArrayList<BrandDetail>> {

    private final SubModelSelectFragment fragment;

    BrandCallback(SubModelSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<BrandDetail> brands) {
        fragment.brands = brands;
        fragment.showBrandDialog();
    }
}
