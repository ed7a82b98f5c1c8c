/*
 * Replaces the contents of the fragment's series list with the fetched series, then switches the
 * fragment to its success state.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.bean.bean.CategoryDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 所选品牌的车系
 */
class CarModelCallback extends ApiRequestCallBack<ArrayList<CategoryDetail>> {

    private final SubModelSelectFragment fragment;

    CarModelCallback(SubModelSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<CategoryDetail> categories) {
        // Clearing and refilling the same list object, rather than assigning a new one, keeps any
        // adapter already holding that list pointed at current data.
        fragment.categories.clear();
        fragment.categories.addAll(categories);
        fragment.showSuccess();
    }
}
