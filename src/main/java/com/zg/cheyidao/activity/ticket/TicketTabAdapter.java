/*
 * Supplies TabHelper with the tab container view and the fragment list, reading both from
 * TicketActivity on every call instead of caching them.
 */
package com.zg.cheyidao.activity.ticket;

import android.content.Context;
import android.view.ViewGroup;

import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.TabHelper;

import java.util.List;

/**
 * 返利卡的三个标签页（正在进行、已过期、已使用）所在的容器和碎片
 */
class TicketTabAdapter implements TabHelper.TabSource {

    private final TicketActivity activity;
    private final int containerId;

    TicketTabAdapter(TicketActivity activity, Context context, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    @Override
    public ViewGroup getContainer() {
        // Looked up on each call, so the container must already be in the activity's layout; if it
        // is not, findViewById returns null and the cast passes that null on.
        return (ViewGroup) activity.findViewById(containerId);
    }

    @Override
    public List<BaseFragment> getFragments() {
        // Returns the activity's own list rather than a copy, so later changes to it are visible
        // here.
        return activity.fragments;
    }
}
