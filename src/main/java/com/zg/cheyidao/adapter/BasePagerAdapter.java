/*
 * Fragment pager over a caller-supplied BaseFragment list, using each fragment's simpleName field
 * as the page title.
 */
package com.zg.cheyidao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zg.cheyidao.fragment.BaseFragment;

import java.util.List;

/**
 * 分页的碎片，标签名是碎片的 simpleName
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public BasePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // Kept by reference. FragmentPagerAdapter reuses fragments it has already added, so
        // replacing list entries later may not change pages already created.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the field named simpleName on BaseFragment, not the class's getSimpleName().
        return fragments.get(position).simpleName;
    }
}
