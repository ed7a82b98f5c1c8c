/*
 * Lists the activities of the store in storeId using filter value 0, one page at a time. initViews
 * builds a PageLoader on fragment_content_layout and refreshes at once. The lifecycle listener and
 * the request callback both get this fragment. loadActivities sends a page request, and
 * showActivities feeds the result to the adapter and ends the loader's refresh or load-more state.
 * A message whose what is 35 refreshes again.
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

public class CancelActiveFragment extends BaseFragment{

    String storeId;

    PageLoader contentHelper;

    private AnswerAdapter adapter;

    protected void initViews() {
        initContent();
    }

    protected void initEvents() {

    }

    private void initContent() {
        contentHelper = new PageLoader(new CancelActiveLifecycleListener(this, this,
                R.id.fragment_content_layout));
        contentHelper.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // Cleared so that the first response after a new PageLoader builds a new adapter for it.
        adapter = null;
        contentHelper.refresh();
    }

    void showActivities(ArrayList<ActiveDetail> data, final int totalCount,
                                boolean refresh) {
        if (adapter == null) {
            adapter = new CancelActiveAdapter(
                    this, activity, data, R.layout.item_shop_active);
            contentHelper.setAdapter(adapter);
            contentHelper.finishRefresh(true);
        } else {
            if (refresh) {
                adapter.setData(data);
                contentHelper.finishRefresh(true);
            } else {
                // Load-more appends only while fewer than totalCount items are held: 20 held of 35
                // appends the page, while 40 held of 35 drops it and calls noMoreData.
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
                .param("filter", "0")//活动筛选 0：我取消的 1：进行中 2：已过期
                .execute(new CancelActiveRequestCallback(this, refresh));
    }

    @Override
    public int[] getFragmentContainerIds() {
        // The single id 35, which matches the message code handleMessage checks.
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
