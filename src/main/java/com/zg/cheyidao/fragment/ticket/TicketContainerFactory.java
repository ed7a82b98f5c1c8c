/*
 * List container for one coupon tab. Every load request, refresh or not, reloads that tab's
 * coupons through loadData.
 */
package com.zg.cheyidao.fragment.ticket;

import com.zg.cheyidao.helper.ListHelper;

/**
 * 一个优惠券标签页的列表容器：优惠券一次取完，重新加载即再请求一次
 */
class TicketContainerFactory extends ListHelper {

    private final TicketListFragment fragment;

    TicketContainerFactory(TicketListFragment host, TicketListFragment fragment, int containerId) {
        // The context comes from fragment.getActivity(), so the fragment must be attached when
        // this is built.
        super(host, fragment.getActivity(), containerId);
        this.fragment = fragment;
    }

    @Override
    public void loadPageData(boolean refresh) {
        fragment.loadData();
    }
}
