package com.zg.cheyidao.activity.message;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.ZhimaMsgList;
import com.zg.cheyidao.bean.result.ZhimaMsgListResult;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.util.SessionHelper;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.helper.PageLoader;

import java.util.List;

public class ZhimaMsgListActivity extends BaseActivity {

    protected Toolbar toolbar;

    protected String messageType = "";

    ZhimaMsgListAdapter adapter;

    PageLoader pager;

    void markMessageRead(ZhimaMsgList msg) {
        String userId = SessionHelper.getMemberId();
        if (!StringUtil.isEmpty(userId)) {
            String msgId = msg.getMessage_id();
            if (!StringUtil.isEmpty(msgId)) {
                ApiRequest2 request = new ApiRequest2();
                request.url("http://api.dealerhub.example/AppService/Dealer/readMessage.html")
                        .param("messageId", msgId)
                        .execute(new ReadMessageCallback(this, msg));
            }
        }
    }

    void bindList(ZhimaMsgListResult result, boolean refresh) {
        if (result != null) {
            List<ZhimaMsgList> messages = result.getData();
            if (messages != null) {
                int total;
                try {
                    total = Integer.parseInt(result.getTotal_count());
                } catch (Exception e) {
                    total = 0;
                }
                if (adapter == null) {
                    adapter = new ZhimaMsgListAdapter(this, this, messages, R.layout.item_zhima_msg_list);
                    pager.setAdapter(adapter);
                } else {
                    if (refresh) {
                        adapter.setData(messages);
                    } else {
                        adapter.addData(messages);
                    }
                }

                if (adapter.getItemCount() >= total) {
                    pager.noMoreData();
                }
            }
        }
    }

    void requestList(boolean refresh) {
        ApiRequest2 request = new ApiRequest2();
        request.url("http://api.dealerhub.example/AppService/Dealer/storeMessageList.html")
                .param("memberId", SessionHelper.getMemberId())
                .param("messageType", messageType)
                .param("pageNo", String.valueOf(pager.getPageNo(refresh)))
                .param("pageSize", "10")
                .execute(new MsgListCallback(this, refresh));
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if ("2".equals(messageType)) {
                actionBar.setTitle("预约消息");
            } else if ("3".equals(messageType)) {
                actionBar.setTitle("问答消息");
            } else if ("4".equals(messageType)) {
                actionBar.setTitle("点评消息");
            } else if ("9".equals(messageType)) {
                actionBar.setTitle("系统消息");
            }
        }
    }

    private void setupList() {
        MsgListContainer container = new MsgListContainer(this, this, R.id.msg_list_container);
        pager = new PageLoader(container);
        pager.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        pager.refresh();
    }

    protected void initViews(){
        setupActionBar();
        setupList();
    }
}
