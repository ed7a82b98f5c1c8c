/*
 * Hosts three subscription-list fragments as pager pages and moves between them in response to
 * OrderEvent posts. initOrderPages builds the fragments, sets each one's simpleName and hands them
 * to setFragmentList in page order 0, 1, 2. It then registers with the default EventBus; onDestroy
 * unregisters.
 */
package com.zg.cheyidao.activity.main;

import com.zg.cheyidao.activity.BasePagerActivity;
import com.zg.cheyidao.bean.event.OrderEvent;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.zhimauserpage.MyAlreadySubscribeFragment;
import com.zg.cheyidao.fragment.zhimauserpage.MyAlreadySubscribeFragment_;
import com.zg.cheyidao.fragment.zhimauserpage.MyCancelSubscribeFragment;
import com.zg.cheyidao.fragment.zhimauserpage.MyCancelSubscribeFragment_;
import com.zg.cheyidao.fragment.zhimauserpage.MyNewSubscribeFragment;
import com.zg.cheyidao.fragment.zhimauserpage.MyNewSubscribeFragment_;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 我的预约页面
 */
public class MyOrderActivity extends BasePagerActivity {

	private MyNewSubscribeFragment newFragment; //新预约
	private MyAlreadySubscribeFragment alreadyFragment; //已预约
	private MyCancelSubscribeFragment cancelFragment; //已取消

	private ArrayList<BaseFragment> fragments;

	protected void initOrderPages() {
		initFragments();
		// Registration follows initFragments, so an event handled by onEventMainThread finds
		// alreadyFragment and cancelFragment already set.
		EventBus.getDefault().register(this); // register with the event bus
	}

	private void initFragments() {
		newFragment = MyNewSubscribeFragment_.builder().build();
		alreadyFragment = MyAlreadySubscribeFragment_.builder().build();
		cancelFragment = MyCancelSubscribeFragment_.builder().build();

		newFragment.simpleName = "未答复";
		alreadyFragment.simpleName = "已答复";
		cancelFragment.simpleName = "已取消";

		// List order fixes the page indexes that onEventMainThread relies on: newFragment 0,
		// alreadyFragment 1, cancelFragment 2.
		fragments = new ArrayList<>();
		fragments.add(newFragment);
		fragments.add(alreadyFragment);
		fragments.add(cancelFragment);
		setFragmentList(fragments);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this); // unregister from the event bus
	}

	/**
	 * EventBus delivers this on the main thread, so views can be touched directly. Type 0 selects
	 * page 1 and refreshes alreadyFragment; type 1 selects page 2 and refreshes cancelFragment;
	 * other types are ignored.
	 */
	public void onEventMainThread(OrderEvent event) {
		if (event.type == 0) { //已预约
			// Offset 0 puts the tab indicator fully on tab 1, and true updates the selected tab
			// text.
			tabLayout.setScrollPosition(1, 0, true);
			viewPager.setCurrentItem(1);
			alreadyFragment.refresh();

		} else if (event.type == 1) { //已取消
			tabLayout.setScrollPosition(2, 0, true);
			viewPager.setCurrentItem(2);
			cancelFragment.refresh();
		}
	}
}
