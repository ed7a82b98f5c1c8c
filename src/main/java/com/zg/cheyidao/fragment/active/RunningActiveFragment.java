/*
 * Pages through the store's activities, requested with filter value 1 for storeId. initContent
 * puts a PageLoader over fragment_content_layout with a RunningActiveLifecycleListener and starts
 * a refresh. loadActivities asks the server for the page number the loader chooses. showActivities
 * merges each response into the shared adapter and reports completion back to contentHelper.
 * handleMessage refreshes when it sees code 35.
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

public class RunningActiveFragment extends BaseFragment {

    String storeId;

    PageLoader contentHelper;

    private AnswerAdapter adapter;

    protected void initViews() {
        initContent();
    }

    private void initContent() {
        contentHelper = new PageLoader(new RunningActiveLifecycleListener(this, this,
                R.id.fragment_content_layout));
        contentHelper.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = null;
        contentHelper.refresh();
    }

    /**
     * The very first response creates the adapter and closes a refresh even if refresh is false.
     */
    void showActivities(ArrayList<ActiveDetail> data, final int totalCount,
                                boolean refresh) {
        if (adapter == null) {
            adapter = new RunningActiveAdapter(
                    this, activity, data, R.layout.item_shop_active);
            contentHelper.setAdapter(adapter);
            contentHelper.finishRefresh(true);
        } else {
            if (refresh) {
                adapter.setData(data);
                contentHelper.finishRefresh(true);
            } else {
                // The count is compared before appending: with totalCount 35, holding 20 items
                // lets the page in, while holding 35 sends noMoreData without adding it.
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

    /**
     * getPageNo(refresh) needs contentHelper, so this works only after initContent has run.
     */
    void loadActivities(boolean refresh) {
        getApiRequest()
                .url("http://api.dealer-service.example/AppService/Dealer/getStoreActivity.html")
                .param("storeId", storeId)
                .param("pageNo", String.valueOf(contentHelper.getPageNo(refresh)))
                .param("filter", "1")//活动筛选 0：我取消的 1：进行中 2：已过期
                .execute(new RunningActiveRequestCallback(this, refresh));
    }

    @Override
    public int[] getFragmentContainerIds() {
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
