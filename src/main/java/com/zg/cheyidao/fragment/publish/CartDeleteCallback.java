/*
 * After cart entries are deleted, shows a toast and reloads the buy list from the server through
 * the fragment.
 */
package com.zg.cheyidao.fragment.publish;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 删除清单后重新读取清单
 */
class CartDeleteCallback extends ApiRequestCallBack<String> {

    private final BuyListFragment fragment;

    CartDeleteCallback(BuyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("删除成功");
        fragment.loadCart();
    }
}
