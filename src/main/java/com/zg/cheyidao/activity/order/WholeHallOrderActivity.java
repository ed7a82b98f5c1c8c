/*
 * Order list with a state filter. initViews builds the paged list and a popup grid of filters;
 * each filter choice or handled message refreshes the list. loadOrders requests one page for the
 * current state, using the seller endpoint and sellerId when the session role is seller.
 * appendOrders merges each page into the adapter and stops paging once the adapter holds the
 * reported total. state is the value shared between the filter popup and the request.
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

public class WholeHallOrderActivity extends BaseActivity implements OnFilterSelectedListener {
	PageLoader pageList;
	private ActionPopupWindow filterPopup;
	/**
	 * Filter code sent as the state parameter; 0 matches the first entry in both filter lists.
	 */
	private String state = "0";
	private OrderAdapter orderAdapter;

	void appendOrders(List<Demand> orders, boolean refresh, int count) {
		// The first page creates the adapter whatever refresh says; after that, refresh replaces
		// the data and any other page is appended.
		if (orderAdapter == null) {
			orderAdapter = new OrderAdapter(this, orders, true);
			pageList.setAdapter(orderAdapter);
		}
		else {
			if (refresh)
				orderAdapter.setData(orders);
			else
				orderAdapter.addData(orders);
		}
		// count is compared with everything loaded so far; for example, with a count of 25 and
		// pages of 10, loading stops after the third page, when the adapter reaches 25.
		if (orderAdapter.getDataCount() >= count) {
			pageList.noMoreData();
		}
	}

	void loadOrders(final boolean refresh) {
		Map params = new HashMap<>();
		// The role is checked twice, once for sellerId and once for the endpoint, so both follow
		// the same session role.
		if (UserSession.getRole() == UserSession.ROLE_SELLER) {
			params.put("sellerId", UserSession.getUserId());
		}
		newRequest().url(
				UserSession.getRole() == UserSession.ROLE_SELLER ? "http://api.shop.example/AppBV3/Buyer/getSellerVehiclePartsOrder.html"
						: "http://api.shop.example/AppBV3/Buyer/getBuyVehiclePartsOrder.html")
				.param("state", state).param("pageNo", String.valueOf(pageList.getPageNo(refresh))).params(params)
				.execute(new OrderListCallback(this, refresh));
	}

	private List<OrderFilter> buildFilters() {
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
	 * Differs from the buyer list: it leaves out code 10 and adds code 19.
	 */
	private List<OrderFilter> buildSellerFilters() {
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

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		pageList.refresh();
	}

	@Override
	public void onFilterSelected(String number) {
		// The popup is dismissed first, and the new code is stored before the refresh so the
		// reloaded list uses it.
		filterPopup.dismiss();
		state = number;
		pageList.refresh();
	}

	@Override
	public int[] getFragmentContainerIds() {
		return new int[]{13};
	}

	protected void initViews() {
		pageList = new PageLoader(new OrderPageCallback(this, this, R.id.order_list_layout));
		pageList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
		pageList.refresh();

		RecyclerView filterList = (RecyclerView) getLayoutInflater().inflate(
				R.layout.layout_order_filter, null);
		// Inflated with no parent and handed to the popup as its content; the filters show three
		// per row.
		filterList.setLayoutManager(new GridLayoutManager(this, 3));
		filterList.setAdapter(new OrderFilterAdapter(this, UserSession.getRole() == UserSession.ROLE_SELLER ?
				buildSellerFilters()
				: buildFilters(), this));
		filterPopup = new ActionPopupWindow(this, getWindow(), filterList, false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item is found again by its title in onOptionsItemSelected, so the two strings must
		// match.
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
}
