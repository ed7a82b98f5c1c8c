/*
 * Tab source for the offer mode of the detail screen. It gives TabHelper the container view and
 * the fragments for the two tabs.
 */
package com.zg.cheyidao.activity.buy;

import android.view.ViewGroup;

import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.TabHelper;

import java.util.List;

/**
 * 报价模式下两个标签页（详细信息、报价详情）所在的容器和碎片
 */
class DetailsLayoutHost implements TabHelper.TabSource {

    private final BuyDetailsActivity activity;
    private final int containerId;

    DetailsLayoutHost(BuyDetailsActivity activity, BuyDetailsView view, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    @Override
    public ViewGroup getContainer() {
        // Looked up on each call, so it relies on the activity's layout already containing
        // containerId.
        return (ViewGroup) activity.findViewById(containerId);
    }

    @Override
    public List<BaseFragment> getFragments() {
        // Returns the activity's own list, so changes the activity makes to it are seen by
        // TabHelper.
        return activity.fragments;
    }
}
