/*
 * Shows the current user's demand records with stateId 20 as a paged list. initViews builds the
 * PageLoader and starts a refresh, requestDemands posts one page, and RefundBuyListCallback passes
 * the result to showDemands, which fills the adapter. A RefreshEvent on the EventBus reloads the
 * list, and the fragment stays registered from initViews until onDestroy.
 */
package com.zg.cheyidao.fragment.refund;

import android.support.v7.widget.LinearLayoutManager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.RefundBuyAdapter;
import com.zg.cheyidao.bean.bean.Refund;
import com.zg.cheyidao.bean.event.RefreshEvent;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.util.UserSession;

import de.greenrobot.event.EventBus;
import com.zg.cheyidao.helper.PageLoader;

import java.util.List;

/**
 * 我求购界面，展示求购列表
 */

public class RefundBuyFragment extends BaseFragment {

    PageLoader pager;
    private RefundBuyAdapter adapter;

    protected void initViews() {
        pager = new PageLoader(new RefundBuyViewCallback(this, activity, R.id.refund_buy_container));
        pager.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        // Cleared so that when the view is rebuilt, the first result creates a new adapter and
        // attaches it to the new pager instead of reusing one bound to the old view.
        adapter = null;
        pager.refresh();
        // initViews runs again for each new view, but the earlier registration lasts until
        // onDestroy, so this check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    void requestDemands(final boolean isRefresh) {
        String url = UserSession.getRole() == UserSession.ROLE_SELLER ? "http://api.autoparts.example/AppBV3/Buyer/getSellerCenterDemandList.html"
                : "http://api.autoparts.example/AppBV3/Buyer/getBuyerCenterDemandList.html";
        // The user id is sent as sellerId for sellers and as memberId for everyone else, matching
        // the endpoint chosen above.
        String refundType = UserSession.getRole() == UserSession.ROLE_SELLER ? "sellerId" : "memberId";
        new ApiRequest2()
                .url(url)
                .param(refundType, UserSession.getUserId())
                .param("stateId", "20")
                .param("pageNo", String.valueOf(pager.getPageNo(isRefresh)))
                .param("pageSize", String.valueOf(10))
                .post(new RefundBuyListCallback(this, isRefresh));
    }

    void showDemands(List<Refund> demandsList, boolean isRefresh, final int count) {
        if (adapter == null) {
            adapter = new RefundBuyAdapter(activity, demandsList);
            pager.setAdapter(adapter);
        } else if (isRefresh) {
            adapter.setData(demandsList);
        } else {
            adapter.addData(demandsList);
        }
        // With pageSize 10 and count 25, the adapter grows to 10, 20 and then 25 items, so paging
        // stops after the third page. A count of 0 stops it on the first result.
        if (adapter.getDataCount() >= count)
            pager.noMoreData();
    }

    /**
     * 刷新
     */
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if (refreshEvent.refresh)
            requestDemands(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
