/*
 * Page that lists a store's activities in three tabs and lets the owning store publish new ones.
 * `initFragments` builds running, ended and cancelled list fragments for `storeId`, hands them to
 * the pager base class, and shows the publish bar only when `storeId` matches the session's store.
 */
package com.zg.cheyidao.activity.active;

import android.view.View;
import android.widget.LinearLayout;

import com.zg.cheyidao.activity.BasePagerActivity;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.active.CancelActiveFragment;
import com.zg.cheyidao.fragment.active.CancelActiveFragment_;
import com.zg.cheyidao.fragment.active.RunningActiveFragment;
import com.zg.cheyidao.fragment.active.RunningActiveFragment_;
import com.zg.cheyidao.fragment.active.TimeOutActiveFragment;
import com.zg.cheyidao.fragment.active.TimeOutActiveFragment_;
import com.zg.cheyidao.util.SessionHelper;

import java.util.ArrayList;

public class ActiveManageActivity extends BasePagerActivity  {
	
	LinearLayout publishLayout;
	
	String storeId;
	
	ArrayList<BaseFragment> fragments;
	
	/**
	 * Opens the editor with no extras, so it starts empty.
	 */
	protected void openEditor() {
		EditActiveActivity_.builder(this).
							start();
	}
	
	/**
	 * Needs a non-null `storeId` and a bound `publishLayout`; both are set before this runs from
	 * `onViewChanged`.
	 */
	protected void initFragments() {
		fragments = new ArrayList<BaseFragment>();
		RunningActiveFragment runningFragment = RunningActiveFragment_.builder().storeId(storeId).build();
		CancelActiveFragment cancelFragment = CancelActiveFragment_.builder().storeId(storeId).build();
		TimeOutActiveFragment timeoutFragment = TimeOutActiveFragment_.builder().storeId(storeId).build();
		
		runningFragment.simpleName = "正在进行";
		cancelFragment.simpleName = "已取消";
		timeoutFragment.simpleName = "已结束";
		// Tab order is running, ended, cancelled, which differs from the order the fragments were
		// built.
		fragments.add(runningFragment);
		fragments.add(timeoutFragment);
		fragments.add(cancelFragment);
		
		super.setFragmentList(fragments);
		
		// `storeId.equals` is called on the extra itself, so a launch without "storeId" fails
		// here.
		if (storeId.equals(SessionHelper.getStoreId())) {
			publishLayout.setVisibility(View.VISIBLE);
		} else {
			publishLayout.setVisibility(View.GONE);
		}
	}
}
