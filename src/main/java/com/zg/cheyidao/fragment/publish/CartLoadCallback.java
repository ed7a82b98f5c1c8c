/*
 * Once the cart has been saved, opens the publish screen with the fragment's selected buy entry,
 * so publishing continues from that car.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.activity.publish.PublishActivity_;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 清单保存后，以侧栏中的车型去完善发布求购
 */
class CartLoadCallback extends ApiRequestCallBack<String> {

    private final BuyListFragment fragment;

    CartLoadCallback(BuyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        PublishActivity_.intentBuilder(fragment.getActivity()).toBuy(fragment.selectedBuy).start();
    }
}
