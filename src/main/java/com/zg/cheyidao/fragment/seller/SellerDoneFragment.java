/*
 * Shows one seller's orders for the state value "1" as a paged list. initViews builds a PageLoader
 * around the container factory and starts a refresh. requestData asks the server for one page, and
 * updateList puts each returned page into a single BuyDetailsAdapter. The static call helpers let
 * other classes in this package reach both private methods through a fragment instance.
 */
package com.zg.cheyidao.fragment.seller;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.BuyDetailsAdapter;
import com.zg.cheyidao.bean.bean.SellerDetailsBuyDetails;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.List;

/**
 * 卖家信息--已完成fragment
 * 
 */
public class SellerDoneFragment extends BaseFragment {
	/**
	 * Set from the "sellerId" argument before the base onCreate runs, and sent unchanged as the
	 * request parameter.
	 */
	protected String sellerId;
	
	PageLoader pager;
	private BuyDetailsAdapter adapter;
	
	protected void initViews(){
		SellerDoneContainerFactory factory = new SellerDoneContainerFactory(this, activity, R.id.seller_done_container);
		pager = new PageLoader(factory);
		// Cleared so that, after the view is recreated, the first page builds a new adapter for
		// the new pager instead of keeping the old one.
		adapter = null;
		RecyclerView rv = pager.getRecyclerView();
		rv.setLayoutManager(new LinearLayoutManager(activity));
		pager.refresh();
	}
	
	/**
	 * 设置、刷新适配器
	 */
	private void updateList(List<SellerDetailsBuyDetails> orderList, boolean refresh, int total){
		if(adapter == null){
			adapter = new BuyDetailsAdapter(activity, orderList);
			pager.setAdapter(adapter);
		}else{
			if(refresh){
				adapter.setData(orderList);
			}else{
				adapter.addData(orderList);
			}
		}
		// Example with total 8 and pages of 10: the first page brings 8 rows, 8 >= 8, so paging
		// stops at once. A total of 0 stops it even on an empty page.
		int curSize = adapter.getDataCount();
		if(curSize >= total){
			pager.noMoreData();
		}
	}
	
	/**
	 * 从网络加载数据
	 */
	private void requestData(boolean refresh){
		// Page size is fixed at 10. The callback gets this fragment and the refresh flag, which
		// decide whether updateList replaces or appends.
		new ApiRequest2().url("http://api.carparts.example/AppBV3/Buyer/getMerchantInfo.html")
			.param("sellerId", sellerId)
			.param("state", "1")
			.param("pageNo", String.valueOf(pager.getPageNo(refresh)))
			.param("pageSize", String.valueOf(10))
			.execute(new DoneLoadCallback(this, refresh));
	}
	
	static void callUpdateList(SellerDoneFragment fragment, List list, boolean refresh, int total){
		fragment.updateList(list, refresh, total);
	}
	
	static void callRequestData(SellerDoneFragment fragment, boolean refresh){
		fragment.requestData(refresh);
	}
	
}
