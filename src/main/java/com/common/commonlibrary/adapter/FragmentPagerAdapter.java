/*
 * Supplies ViewPager pages from a fixed list of BaseFragment instances and takes each page's title
 * from that fragment's mTitle. The count and items come straight from the list, so the list must
 * not change without the pager being told.
 */
package com.common.commonlibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.common.commonlibrary.fragment.BaseFragment;

import java.util.List;

/**
 * 每页一个 BaseFragment，页标题取其 mTitle（供 TabLayout.setupWithViewPager 使用）
 */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private final List<BaseFragment> mFragmentList;

    public FragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance; the support FragmentPagerAdapter calls getItem only
        // when the manager has no fragment for that position yet.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null mTitle gives a page with no title text.
        return mFragmentList.get(position).mTitle;
    }
}
