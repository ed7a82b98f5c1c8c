/*
 * Shows the current user's demand records with stateId 30 as a paged list. initViews creates the
 * PageLoader and triggers a refresh, requestDemands posts one page to the seller or buyer
 * endpoint, and RefundWholeListCallback returns the result to showDemands. A RefreshEvent received
 * on the main thread reloads the list, and onDestroy ends the EventBus registration made in
 * initViews.
 */
package com.zg.cheyidao.fragment.refund;

import android.support.v7.widget.LinearLayoutManager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.RefundWholeAdapter;
import com.zg.cheyidao.bean.bean.Refund;
import com.zg.cheyidao.bean.event.RefreshEvent;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.util.UserSession;

import de.greenrobot.event.EventBus;
import com.zg.cheyidao.helper.PageLoader;

import java.util.List;

/**
 * 我收购界面，展示收购列表
 */
public class RefundWholeFragment extends BaseFragment {

    PageLoader pager;
    private RefundWholeAdapter adapter;

    protected void initViews() {
        pager = new PageLoader(new RefundWholeViewCallback(this, activity, R.id.refund_whole_container));
        pager.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        // Reset for each new view, so the first page after a rebuild attaches a fresh adapter to
        // the new pager.
        adapter = null;
        pager.refresh();
        // The guard matters because initViews repeats for every new view while the subscription
        // lives until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    void requestDemands(final boolean isRefresh) {
        String url = UserSession.getRole() == UserSession.ROLE_SELLER ? "http://api.autoparts.example/AppBV3/Buyer/getSellerCenterDemandList.html"
                : "http://api.autoparts.example/AppBV3/Buyer/getBuyerCenterDemandList.html";
        // Sellers are identified by sellerId and all other roles by memberId, in step with the URL
        // chosen above.
        String refundType = UserSession.getRole() == UserSession.ROLE_SELLER ? "sellerId" : "memberId";
        new ApiRequest2()
                .url(url)
                .param(refundType, UserSession.getUserId())
                .param("stateId", "30")
                .param("pageNo", String.valueOf(pager.getPageNo(isRefresh)))
                .param("pageSize", String.valueOf(10))
                .post(new RefundWholeListCallback(this, isRefresh));
    }

    void showDemands(List<Refund> demandsList, boolean isRefresh, final int count) {
        if (adapter == null) {
            adapter = new RefundWholeAdapter(activity, demandsList);
            pager.setAdapter(adapter);
        } else if (isRefresh) {
            adapter.setData(demandsList);
        } else {
            adapter.addData(demandsList);
        }
        // With 10 items per page and count 12, the second page brings the adapter to 12, which
        // meets count, so no further pages are requested.
        if (adapter.getDataCount() >= count)
            pager.noMoreData();
    }

    /**
     *
     *刷新列表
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
