/*
 * Fills PartBrandFragment with every part category from a single reply and toggles between the
 * list and the empty view.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.view.View;

import com.zg.cheyidao.bean.bean.PartDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 全部配件分类（一次取完）：有分类时显示列表，没有时显示“暂无数据”
 */
class PartsCallback extends ApiRequestCallBack<ArrayList<PartDetail>> {

    private final PartBrandFragment fragment;

    PartsCallback(PartBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<PartDetail> data) {
        fragment.parts.clear();
        fragment.parts.addAll(data);
        fragment.partAdapter.setData(data);
        // All categories arrive in one reply, so the list is told there is no further page to
        // load.
        fragment.adapterBinder.noMoreData();
        fragment.emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        if (data.isEmpty()) {
            fragment.hideList();
        } else {
            fragment.showList();
        }
    }

    @Override
    public void onFailure(String message) {
        // Ends the pending load in adapterBinder before the base class handles the message.
        fragment.adapterBinder.finishLoading();
        super.onFailure(message);
    }
}
