/*
 * Builds a new selection adapter around each loaded buy list, resets select-all and puts the entry
 * count in the screen title.
 */
package com.zg.cheyidao.fragment.publish;

import com.zg.cheyidao.adapter.SelectionManager;
import com.zg.cheyidao.bean.bean.ToBuy;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 求购清单：显示清单，标题带上车型数
 */
class TitleManager extends ApiRequestCallBack<ArrayList<ToBuy>> {

    private final BuyListFragment fragment;

    TitleManager(BuyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<ToBuy> data) {
        // A null response becomes an empty list, so the adapter and the count still work with zero
        // entries.
        fragment.buys = data == null ? new ArrayList<ToBuy>() : data;
        fragment.selectionManager = new SelectionManager(fragment.getActivity(), fragment.buys);
        fragment.buyListView.setAdapter(fragment.selectionManager);
        // Resets select-all on every load. If the box was checked, the change also reaches any
        // checked-change listener on it.
        fragment.selectAllBox.setChecked(false);
        // For example, a count of 3 from getBuyCount shows "求购清单(3)".
        fragment.getActivity().setTitle("求购清单(" + fragment.getBuyCount() + ")");
    }
}
