/*
 * Fragment holding a tabbed pager of child fragments. onCreateView inflates contentViewId and
 * binds the optional tab strip and the pager. setViewPagerAdapter can be called only after that,
 * and it fills the pager from a non-empty list. Pages go through the inherited child fragment
 * manager, so they are nested inside this fragment.
 */
package com.common.commonlibrary.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.commonlibrary.R;
import com.common.commonlibrary.adapter.FragmentPagerAdapter;

import java.util.List;

public class BasePagerFragment extends BaseFragment {

    protected TabLayout mPageIndicator;
    protected ViewPager mViewPager;
    protected List<BaseFragment> mFragmentList;
    protected FragmentPagerAdapter mFragmentPagerAdapter;
    protected ViewPager.OnPageChangeListener mPageChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(contentViewId(), null);
        mPageIndicator = (TabLayout) rootView.findViewById(R.id.id_view_pager_indicator);
        mViewPager = (ViewPager) rootView.findViewById(R.id.id_view_pager);
        return rootView;
    }


    protected void setViewPagerAdapter(List<BaseFragment> fragmentList) {
        // A null or empty list fails at once with a RuntimeException rather than leaving the pager
        // without pages.
        if (fragmentList == null || fragmentList.size() < 1)
            throw new RuntimeException("this fragmentList can't be null or empty");
        mFragmentList = fragmentList;
        // 设置预加载的页面个数
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mFragmentPagerAdapter = new FragmentPagerAdapter(mFragmentManager, fragmentList);
        // 设置适配器
        mViewPager.setAdapter(mFragmentPagerAdapter);

        // 给指针标签套上viewpager
        if (mPageIndicator != null) {
            // Tabs are linked only when the inflated layout contains the indicator id.
            mPageIndicator.setupWithViewPager(mViewPager);
        }
    }

    /**
     * Override to use another layout that keeps the pager id.
     */
    protected int contentViewId() {
        return R.layout.pager_layout;
    }
}
