package com.zg.cheyidao.activity.message;

import android.support.v7.widget.LinearLayoutManager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;

import java.util.ArrayList;
import java.util.List;

public class PushIndentMessageActivity2 extends BaseActivity {

    protected String pushId;

    private ListHelper messageContainer;

    PageLoader pager;

    private AnswerAdapter adapter;

    List<Demand> demands = new ArrayList<>();

    void updateList(boolean refresh, int totalCount) {
        if (adapter == null) {
            adapter = new PushOrderAdapter(this, this, demands, R.layout.item_buy_list);
            pager.setAdapter(adapter);
        } else {
            if (refresh) {
                adapter.setData(demands);
            } else {
                adapter.addData(demands);
            }
        }

        if (adapter.getItemCount() >= totalCount) {
            pager.noMoreData();
        }

        if (totalCount == 0) {
            pager.noMoreData();
        }
    }

    void requestOrders(final boolean isRefresh) {
        newRequest()
                .url("http://api.partsmarket.example/AppBV3/Buyer/getSellerPushOrder.html")
                .param("pushId", pushId)
                .param("pageNo", String.valueOf(pager.getPageNo(isRefresh)))
                .execute(new PushOrderCallback(this, isRefresh));
    }

    protected void initViews(){
        messageContainer = new PushOrderListContainer(this, this, R.id.ll_message_container);
        messageContainer.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        pager = new PageLoader(messageContainer);

        updateList(true, 1);

        pager.refresh();
    }
}
