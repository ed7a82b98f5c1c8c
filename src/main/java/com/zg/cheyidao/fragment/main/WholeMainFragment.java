/*
 * Shows the whole-vehicle hall as a paged list with a toolbar message counter. setupList wires a
 * ListHelper whose page requests go to loadVehicles and wraps it in a PageLoader. Each response
 * replaces demands, and refreshList either resets or extends the adapter, telling the pager to
 * stop once the adapter holds the reported total. While the fragment is shown and a user is logged
 * in, the unread count is fetched from a seller or buyer endpoint and displayed through
 * handleMessage.
 */
package com.zg.cheyidao.fragment.main;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.ListAdapter;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.helper.ToolbarHelper;
import com.zg.cheyidao.net.request.ApiResponse;
import com.zg.cheyidao.net.request.ResponseHandler;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class WholeMainFragment extends BaseFragment {

    protected TextView toolbarTitle;
    protected Toolbar toolbar;
    protected FrameLayout toolbarMessageRoot;
    protected TextView toolbarMessageNumber;


    /**
     * Holds only the most recent page returned by loadVehicles; refreshList passes it to the
     * adapter.
     */
    List<Demand> demands = new ArrayList<>();

    protected void onInit() {
        setupList();
    }

    /**
     * 初始化
     */
    private void setupList() {
        initToolbar();
        listHelper = new ListHelper(this, getActivity(), R.id.ll_simple_recycler_view_container) {
            @Override
            public void loadPageData(boolean refresh) {
                loadVehicles(refresh);
            }
        };
        listHelper.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // pager must exist before refreshList, which hands it the adapter. The initial call with
        // an empty list and total 1 creates the adapter without marking the list complete, since 0
        // is less than 1.
        pager = new PageLoader(listHelper);
        refreshList(true, 1);
        pager.refresh();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        ToolbarHelper.setup(toolbar);
        toolbarTitle.setText("整车");
        toolbarMessageRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessages();
            }
        });
    }

    /**
     * 打开消息界面
     */
    protected void openMessages() {
        // Users who are not logged in are sent to the login screen instead of the message center.
        if (UserSession.isLogin())
            MessageCenterActivity_.intent(getActivity()).start();
        else
            LoginActivity_.intent(getActivity()).start();
    }

    /**
     * 加载消息信息
     */
    private void loadMessageCount() {
        // Sellers and buyers read their counts from different endpoints; MessageCountHandler
        // receives the response.
        String messageUrl = UserSession.isSeller() ? "http://api.carapp.example/AppBV3/Buyer/getSellerMsgIndex.html"
                : "http://api.carapp.example/AppBV3/Buyer/getBuyerMsgIndex.html";
        getApiRequest().url(messageUrl).execute(new MessageCountHandler(this));
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // Android passes false when the fragment is shown again, so the count reloads on each
        // return while a user is logged in.
        if (!isVisibleToUser && UserSession.isLogin()) loadMessageCount();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10:
                //未处理的消息条数
                int msgCount = (Integer) msg.obj;
                // Counts above 99 are capped: 120 shows as 99, and 7 shows as 7.
                if (msgCount > 99) toolbarMessageNumber.setText("99");
                else toolbarMessageNumber.setText("" + msgCount);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            if (UserSession.isLogin()) loadMessageCount();
        }
    }

    @Override
    public int[] getFragmentContainerIds() {
        return new int[]{10};
    }

    ListHelper listHelper;
    PageLoader pager;
    ListAdapter adapter;

    /**
     * 刷新整车列表
     * @param isRefresh   是否是刷新
     * @param total       总条数
     */
    private void refreshList(boolean isRefresh, int total) {
        // The first call only creates the adapter. After that, a refresh replaces the data and any
        // other page is added to it.
        if (adapter == null) {
            adapter = new ListAdapter(getActivity(), demands);
            pager.setAdapter(adapter);
        } else {
            //如果刷新数据，则清除
            if (isRefresh)
                adapter.setData(demands);
            else
                adapter.addData(demands);
        }

        //已全部加载
        if (adapter.getDataCount() >= total) {
            // Example: with a total of 25 and pages of 10, the adapter holds 10, then 20, then 25
            // items. Only after the third page does the count reach 25, and paging stops.
            pager.noMoreData();
        }
    }

    /**
     * 加载整车信息
     * @param isRefresh   是否是刷新
     */
    private void loadVehicles(final boolean isRefresh) {
        // The page number comes from the pager, depending on whether this is a refresh or the next
        // page. On success, demands is replaced by the returned page and refreshList receives the
        // server's total.
        getApiRequest().url("http://api.carapp.example/AppBV3/Buyer/getVehicleHall.html")
                .param("pageNo", String.valueOf(pager.getPageNo(isRefresh)))
                .execute(new ResponseHandler<List<Demand>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<Demand>> response) {
                        demands = response.result;
                        refreshList(isRefresh, response.total);
                    }
                });
    }
}
