/*
 * Base for tabbed screens: after the layout is set it finds an optional TabLayout and a ViewPager,
 * and setFragmentList later fills the pager with fragments and links the tabs to it.
 */
package com.zg.cheyidao.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.List;

public class BasePagerActivity extends com.zg.cheyidao.activity.BaseActivity {
	protected TabLayout tabLayout;
	protected ViewPager viewPager;
	protected com.zg.cheyidao.adapter.BasePagerAdapter pagerAdapter;
	protected List<BaseFragment> fragmentList;

	/**
	 * Call after setContentView, since viewPager is looked up there; an empty or null list throws.
	 */
	public void setFragmentList(List<BaseFragment> list) {
		if (list == null || list.size() < 1) {
			throw new RuntimeException("this fragmentList can't be null or empty");
		}

		fragmentList = list;
		// The limit equals the page count, so no page is ever destroyed while swiping; three
		// fragments give a limit of 3.
		viewPager.setOffscreenPageLimit(list.size());
		pagerAdapter = new com.zg.cheyidao.adapter.BasePagerAdapter(fragmentManager, list);
		viewPager.setAdapter(pagerAdapter);
		// The tab strip is optional in the layout.
		if (tabLayout != null) {
			tabLayout.setupWithViewPager(viewPager);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		tabLayout = (TabLayout) findViewById(R.id.id_view_pager_indicator);
		viewPager = (ViewPager) findViewById(R.id.id_view_pager);
	}
}
