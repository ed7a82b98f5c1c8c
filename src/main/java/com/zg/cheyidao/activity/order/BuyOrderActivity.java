/*
 * Lists the current user's demand orders page by page, with a popup grid to filter them by state.
 * loadDemands sends stateId, the page number from pager and, for sellers, the seller id to an
 * endpoint chosen by role, and hands resethandled to DemandCallback. showDemands then replaces or
 * extends the adapter's data and tells pager when the total is reached. Choosing a filter stores
 * its id in stateId and refreshes the pager, and so does any message reaching handleMessage.
 */
package com.zg.cheyidao.activity.order;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.OnFilterSelectedListener;
import com.zg.cheyidao.adapter.OrderAdapter;
import com.zg.cheyidao.adapter.OrderFilterAdapter;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.OrderFilter;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.widget.ActionPopupWindow;
import com.zg.cheyidao.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyOrderActivity extends BaseActivity implements OnFilterSelectedListener {

    PageLoader pager;

    private OrderAdapter demandAdapter;

    private ActionPopupWindow filterPopup;

    /**
     * Starts at the id of the first entry, 全部, which both filter lists share.
     */
    private String stateId = "0";

    /**
     * The first result creates the adapter; after that resethandled decides between replacing the
     * data and appending a page. Paging stops once the adapter holds at least totalCount items: 10
     * + 10 loaded with totalCount 20 stops after the second page, and an empty first page with
     * totalCount 0 stops at once.
     */
    void showDemands(List<Demand> demands, boolean resethandled, int totalCount) {
        if (demandAdapter == null) {
            demandAdapter = new OrderAdapter(this, demands, false);
            pager.setAdapter(demandAdapter);
        } else if (resethandled) {
            demandAdapter.setData(demands);
        } else {
            demandAdapter.addData(demands);
        }
        if (demandAdapter.getItemCount() >= totalCount) {
            pager.noMoreData();
        }
    }

    void loadDemands(boolean resethandled) {
        Map<String, String> map = new HashMap<>();
        // The role is checked twice, once for this parameter and once for the URL, so a seller
        // request carries sellerId and a buyer request carries no extra parameter.
        if (UserSession.getRole() == UserSession.ROLE_SELLER) {
            map.put("sellerId", UserSession.getUserId());
        }
        newRequest()
                .url(
                        UserSession.getRole() == UserSession.ROLE_SELLER ?
                                "http://api.orders.example/AppBV3/Buyer/getSellerCenterDemandList.html" :
                                "http://api.orders.example/AppBV3/Buyer/getBuyerCenterDemandList.html"
                )
                .param("stateId", stateId)
                .param("pageNo", String.valueOf(pager.getPageNo(resethandled)))
                .params(map)
                .execute(new DemandCallback(this, resethandled));
    }

    private List<OrderFilter> buyerFilters() {
        List<OrderFilter> filters = new ArrayList<>();
        filters.add(new OrderFilter("0", "全部", false));
        filters.add(new OrderFilter("10", "待报价", false));
        filters.add(new OrderFilter("11", "待选标", false));
        filters.add(new OrderFilter("12", "待付款", false));
        filters.add(new OrderFilter("16", "待发货", false));
        filters.add(new OrderFilter("13", "待收货", false));
        filters.add(new OrderFilter("14", "待评价", false));
        filters.add(new OrderFilter("15", "已完成", false));
        filters.add(new OrderFilter("17", "已过期", false));
        filters.add(new OrderFilter("18", "已关闭", false));
        return filters;
    }

    /**
     * Same ids as the buyer list without 10, plus 19 at the end; each id is what onFilterSelected
     * stores as stateId, and the list is passed to the filter adapter in this order.
     */
    private List<OrderFilter> sellerFilters() {
        List<OrderFilter> filters = new ArrayList<>();
        filters.add(new OrderFilter("0", "全部", false));
        filters.add(new OrderFilter("11", "待选标", false));
        filters.add(new OrderFilter("12", "待付款", false));
        filters.add(new OrderFilter("16", "待发货", false));
        filters.add(new OrderFilter("13", "待收货", false));
        filters.add(new OrderFilter("14", "待评价", false));
        filters.add(new OrderFilter("15", "已完成", false));
        filters.add(new OrderFilter("17", "已过期", false));
        filters.add(new OrderFilter("18", "已关闭", false));
        filters.add(new OrderFilter("19", "未中标", false));
        return filters;
    }

    /**
     * Refreshes for every message, whatever its what value.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        pager.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The title doubles as the item's identity: onOptionsItemSelected compares against the
        // same string, so both must change together.
        menu.add("筛选");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if ("筛选".equals(item.getTitle())) {
            filterPopup.show(getToolbar());
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The popup is closed and stateId set before refresh so the reload uses the new state.
     */
    @Override
    public void onFilterSelected(String id) {
        filterPopup.dismiss();
        stateId = id;
        pager.refresh();
    }

    @Override
    public int[] getFragmentContainerIds() {
        return new int[]{
                13
        };
    }

    /**
     * The role is read once here, so the filter set matches the role at creation time; filterPopup
     * exists only after this runs, and the menu handler relies on it.
     */
    protected void initViews() {
        pager = new PageLoader(new OrderListPageView(this, this, R.id.order_list_layout));
        pager.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        pager.refresh();

        RecyclerView filterLayout = (RecyclerView) getLayoutInflater().inflate(R.layout.layout_order_filter, null);
        filterLayout.setLayoutManager(new GridLayoutManager(this, 3));
        filterLayout.setAdapter(
                new OrderFilterAdapter(
                        this,
                        UserSession.getRole() == UserSession.ROLE_SELLER ?
                                sellerFilters() :
                                buyerFilters(),
                        this
                )
        );

        filterPopup = new ActionPopupWindow(this, getWindow(), filterLayout, false);
    }
}
