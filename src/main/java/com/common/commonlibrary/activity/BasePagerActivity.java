/*
 * Base screen holding a tabbed pager of fragments. setContentView binds the optional tab strip and
 * the pager by fixed ids, and setViewPagerAdapter must come after it: it fills the pager from a
 * non-empty fragment list and links the tabs when they exist.
 */
package com.common.commonlibrary.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.common.commonlibrary.R;
import com.common.commonlibrary.adapter.FragmentPagerAdapter;
import com.common.commonlibrary.fragment.BaseFragment;

import java.util.List;

public class BasePagerActivity extends BaseActivity {

    protected TabLayout mPageIndicator;
    protected ViewPager mViewPager;
    protected List<BaseFragment> mFragmentList;
    protected FragmentPagerAdapter mFragmentPagerAdapter;

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        mPageIndicator = (TabLayout) findViewById(R.id.id_view_pager_indicator);
        mViewPager = (ViewPager) findViewById(R.id.id_view_pager);
    }

    public void setViewPagerAdapter(List<BaseFragment> fragmentList) {
        if (fragmentList == null || fragmentList.size() < 1)
            throw new RuntimeException("this fragmentList can't be null or empty");
        mFragmentList = fragmentList;
        // The limit equals the page count, so every page stays inside the retained range; three
        // pages give a limit of three.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mFragmentPagerAdapter = new FragmentPagerAdapter(mFragmentManager, fragmentList);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        if (mPageIndicator != null) {
            mPageIndicator.setupWithViewPager(mViewPager);
        }
    }
}
