/*
 * Puts the searched parts into a new adapter on the fragment's list.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.MatchingPart;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 与 VIN 码车型、所选配件匹配的配件列表
 */
class SearchPartsCallback extends ApiRequestCallBack<ArrayList<MatchingPart>> {

    private final MatchingPartFragment fragment;

    SearchPartsCallback(MatchingPartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<MatchingPart> parts) {
        fragment.partsList.setAdapter(new MatchingPartAdapter(fragment, fragment.getActivity(), parts, R.layout.item_matching_part));
        // The count is recomputed from the new adapter, so it matches this result rather than the
        // previous list.
        AddToCartCallback.showSelectedCount(fragment);
    }
}
