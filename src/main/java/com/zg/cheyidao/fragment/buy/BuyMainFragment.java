package com.zg.cheyidao.fragment.buy;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.helper.ToolbarHelper;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.utils.AreaHelper;
import com.zg.cheyidao.widget.ActionPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyMainFragment extends BaseFragment {

	TextView statusText;
	TextView areaText;
	TextView sortText;
	LinearLayout filterLayout;

	TextView partText;
	TextView brandText;
	protected TextView titleText;
	protected FrameLayout messageRoot;
	protected Toolbar toolbar;
	protected TextView messageNumber;
	PageLoader pager;
	private AnswerAdapter demandAdapter;
	ActionPopupWindow filterPopup;
	ActionPopupWindow sortPopup;

	protected void initList() {
		initToolbar();
		pager = new PageLoader(new PagedListCallback(BuyMainFragment.this, activity, R.id.buy_list_layout));
		pager.getRecyclerView().setLayoutManager(
				new LinearLayoutManager(activity));
		refreshList(true, 1);
		pager.refresh();
	}
	
	private void initToolbar() {
		ToolbarHelper.setup(toolbar);
		titleText.setText("求购");
		messageRoot.setOnClickListener(new ToolbarMessageClickListener(this));
	}

	private String modelId = "";
	private String partId = "";
	private String subModelId = "";
	private String keyWord = "";

	String areaName = "";
	String status = "";
	private String brandQueryName = "";
	private String partQueryName = "";
	String by = "";
	String order = "";
	List<Demand> demands = new ArrayList<Demand>();

	protected void onFilterchange(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}

	protected void showAreaDropdown() {
		areaText.setTextColor(getResources().getColor(R.color.red));
		Drawable dp = getResources().getDrawable(R.drawable.xq_up);
		dp.setBounds(0, 0, dp.getMinimumWidth(), dp.getMinimumHeight());
		areaText.setCompoundDrawables(null, null, dp, null);
		AreaHelper areaHelper = new AreaHelper(activity, filterLayout,
				areaText);
		areaHelper.setOnOkListener2(new AreaDropdownCallback(this));
		areaHelper.show();
	}

	protected void showStatusDropdown() {
		statusText.setTextColor(getResources().getColor(R.color.red));
		Drawable dp = getResources().getDrawable(R.drawable.xq_up);
		dp.setBounds(0, 0, dp.getMinimumWidth(), dp.getMinimumHeight());
		statusText.setCompoundDrawables(null, null, dp, null);
		getFilterPopup().showAsDropDown(filterLayout);
	}

	protected void showSortPopup() {
		sortText.setTextColor(getResources().getColor(R.color.red));
		Drawable dp = getResources().getDrawable(R.drawable.xq_up);
		dp.setBounds(0, 0, dp.getMinimumWidth(), dp.getMinimumHeight());
		sortText.setCompoundDrawables(null, null, dp, null);
		getSortPopup().showAsDropDown(filterLayout);
	}

	private ActionPopupWindow getFilterPopup() {
		if (filterPopup == null) {
			View filterView = activity.getLayoutInflater().inflate(
					R.layout.layout_buy_filter_status, null);
			TextView all = (TextView) filterView
					.findViewById(R.id.buy_filter_all);
			TextView waitSelect = (TextView) filterView
					.findViewById(R.id.buy_filter_wait_select);
			TextView hadSelect = (TextView) filterView
					.findViewById(R.id.buy_filter_had_select);
			TextView done = (TextView) filterView
					.findViewById(R.id.buy_filter_done);
			FrameLayout footer = (FrameLayout) filterView
					.findViewById(R.id.buy_filter_footer);

			all.setOnClickListener(new FilterStatusAllClickListener(this, all));
			waitSelect.setOnClickListener(new FilterStatusWaitClickListener(
					this, waitSelect));
			hadSelect.setOnClickListener(new FilterStatusHadClickListener(this,
					hadSelect));
			done.setOnClickListener(new FilterStatusDoneClickListener(this,
					done));
			footer.setOnClickListener(new FilterFooterClickListener(this));
			filterPopup = new ActionPopupWindow(activity, activity.getWindow(),
					filterView, false);
			filterPopup
					.setOnDismissListener(new FilterStatusDismissListener(this));
		}
		return filterPopup;
	}

	private ActionPopupWindow getSortPopup() {
		if (sortPopup == null) {
			View sortView = activity.getLayoutInflater().inflate(
					R.layout.layout_buy_filter_sort, null);
			TextView sortDefault = (TextView) sortView
					.findViewById(R.id.buy_filter_sort_default);
			TextView sortTime = (TextView) sortView
					.findViewById(R.id.buy_filter_sort_time);
			TextView sortViewNum = (TextView) sortView
					.findViewById(R.id.buy_filter_sort_view_num);
			FrameLayout footer = (FrameLayout) sortView
					.findViewById(R.id.buy_filter_footer);

			sortDefault.setOnClickListener(new SortDefaultClickListener(this,
					sortDefault));
			sortTime.setOnClickListener(new SortTimeClickListener(this,
					sortTime));
			sortViewNum.setOnClickListener(new SortViewNumClickListener(this,
					sortViewNum));
			footer.setOnClickListener(new SortFooterClickListener(this));
			sortPopup = new ActionPopupWindow(activity, activity.getWindow(),
					sortView, false);
			sortPopup
					.setOnDismissListener(new SortDismissListener(this));
		}
		return sortPopup;
	}

	private void requestMessageIndex() {
		String url = "";
		if (UserSession.isSeller()) {
			url = "http://api.partsmarket.example/AppBV3/Buyer/getSellerMsgIndex.html";
		} else {
			url = "http://api.partsmarket.example/AppBV3/Buyer/getBuyerMsgIndex.html";
		}
		getApiRequest().url(url).get(new MessageIndexCallback(this));
	}

	void refreshList(boolean refresh, int totalNum) {
		if (demandAdapter == null) {
			demandAdapter = new DemandItemAdapter(this,
					activity, demands, R.layout.item_buy_list);
			pager.setAdapter(demandAdapter);
		} else {
			if (refresh) {
				demandAdapter.setData(demands);
			} else {
				demandAdapter.addData(demands);
			}
		}
		if (demandAdapter.getDataCount() >= totalNum) {
			pager.noMoreData();
		}
	}

	void requestDemandList(boolean refresh) {
		getApiRequest()
				.url("http://api.partsmarket.example/AppBV3/Buyer/getDemandCenterList.html")
				.params(buildDemandParams(refresh))
				.post(new DemandListCallback(this, refresh));
	}

	private Map<String, String> buildDemandParams(boolean refresh) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("carModelId", modelId);
		params.put("carPartsId", partId);
		params.put("carSubModelId", subModelId);
		params.put("keyWord", keyWord);
		params.put("areaName", areaName.equals("全部") ? "" : areaName);
		params.put("status", status);
		params.put("brandParentName", brandQueryName);
		params.put("partsParentName", partQueryName);
		params.put("by", by);
		params.put("order", order);
		params.put("pageNo", String.valueOf(pager.getPageNo(refresh)));

		return params;
	}

	@Override
	public void onHiddenChanged(boolean visible) {
		super.onHiddenChanged(visible);
		if (!visible && UserSession.isLogin()) {
			requestMessageIndex();
		}
	}

	@Override
	public int[] getFragmentContainerIds() {
		return new int[] { 10, 11, 12 };
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		// unread message count
		case 10:
			int no = (Integer) message.obj;
			if (no > 99) {
				messageNumber.setText("99");
			} else {
				messageNumber.setText(no + "");
			}

			break;
		// brand / car model selected
		case 11:
			Bundle data = (Bundle) message.obj;
			modelId = data.getString("model_id", "");
			subModelId = data.getString("sub_model_id", "");
			brandQueryName = data.getString("model_query_name", "");
			brandText.setText(data.getString("model_show_name", "品牌车型"));
			pager.refresh();
			break;
		// part category selected
		case 12:
			data = (Bundle) message.obj;
			partId = data.getString("part_id", "");
			partQueryName = data.getString("part_query_name", "");
			partText.setText(data.getString("part_show_name", "配件分类"));
			pager.refresh();
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isHidden() && UserSession.isLogin()) {
			requestMessageIndex();
		}
	}
}
