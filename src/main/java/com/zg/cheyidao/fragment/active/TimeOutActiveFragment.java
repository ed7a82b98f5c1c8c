/*
 * Shows, page by page, the activities of storeId that the server returns for filter value 2.
 * initContent clears the adapter, then builds a PageLoader on fragment_content_layout and
 * refreshes it. loadActivities requests the page that contentHelper reports. showActivities
 * creates the adapter, replaces its rows on refresh, or appends on load-more, telling
 * contentHelper which phase ended. A what value of 35 starts a new refresh.
 */
package com.zg.cheyidao.fragment.active;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.ActiveDetail;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.ArrayList;

public class TimeOutActiveFragment extends BaseFragment {

    String storeId;

    PageLoader contentHelper;

    private AnswerAdapter adapter;

    protected void initViews() {
        initContent();
    }

    private void initContent() {
        // Reset first so that a recreated view gets a new adapter bound to the new PageLoader.
        adapter = null;
        contentHelper = new PageLoader(new TimeOutActiveLifecycleListener(this, this,
                R.id.fragment_content_layout));
        contentHelper.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        contentHelper.refresh();
    }

    void showActivities(ArrayList<ActiveDetail> data, final int totalCount,
                                boolean refresh) {
        if (adapter == null) {
            adapter = new TimeOutActiveAdapter(
                    this, activity, data, R.layout.item_shop_active);
            contentHelper.setAdapter(adapter);
            contentHelper.finishRefresh(true);
        } else {
            if (refresh) {
                adapter.setData(data);
                contentHelper.finishRefresh(true);
            } else {
                // Example: with totalCount 35 and 40 rows held, the append is skipped and
                // noMoreData is called; with 15 held, the page would be appended.
                if (adapter.getDataCount() < totalCount) {
                    adapter.addData(data);
                    contentHelper.finishLoadMore(false, true);
                } else {
                    contentHelper.finishLoadMore(false, true);
                    contentHelper.noMoreData();
                }
            }
        }
    }

    void loadActivities(boolean refresh) {
        getApiRequest()
                .url("http://api.dealer-service.example/AppService/Dealer/getStoreActivity.html")
                .param("storeId", storeId)
                .param("pageNo", String.valueOf(contentHelper.getPageNo(refresh)))
                .param("filter", "2")//活动筛选 0：我取消的 1：进行中 2：已过期
                .execute(new TimeOutActiveRequestCallback(this, refresh));
    }

    @Override
    public int[] getFragmentContainerIds() {
        // Returns only 35, the code that handleMessage acts on.
        return new int[]{35};
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 35) {
            // 刷新数据
            contentHelper.refresh();
        }
    }
}
