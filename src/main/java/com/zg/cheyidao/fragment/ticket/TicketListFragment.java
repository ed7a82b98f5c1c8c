/*
 * Shows one ticket sub-page whose data comes from the url argument. initViews builds a PageLoader
 * with pull-to-refresh turned off and loads the data once.
 */
package com.zg.cheyidao.fragment.ticket;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.fragment.BaseFragment;

/**
 * 取票记录、详情fragment
 * 
 */
public class TicketListFragment extends BaseFragment {
	String url;
	int index;								// 子页下标
	PageLoader pager;
	
	protected void initViews(){
		// The factory receives this fragment in two parameter positions.
		TicketContainerFactory factory = new TicketContainerFactory(this, this, R.id.ticket_pager_layout);
		pager = new PageLoader(factory);
		RecyclerView rv = pager.getRecyclerView();
		rv.setLayoutManager(new LinearLayoutManager(activity));
		pager.getRefreshLayout().setEnabled(false);
		// 第一个子页额外触发一次刷新
		if(index == 0){
			pager.refresh();
			// Both branches call loadData once; index 0 additionally runs pager.refresh() first.
			loadData();
		}else{
			loadData();
		}
	}
	
	
	/**
	 * 从网络加载数据
	 */
	void loadData(){
		// No parameters are added. url is used as given, and stays null if the argument was never
		// set.
		getApiRequest().url(url)
				.execute(new TicketLoadCallback(this));
	}
	
}
