/*
 * Base fragment that requires its host activity to implement FragmentCallBack and forwards add,
 * remove, replace and data-passing requests to that host. It switches between nested fragments
 * itself, through its child fragment manager. initData gives subclasses a run-once loading hook
 * and calls loadData only the first time on an instance.
 */
package com.common.commonlibrary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class BaseFragment extends Fragment {

    protected FragmentCallBack mFragmentCallBack;
    protected FragmentManager mFragmentManager;
    protected Activity mActivity;

    /**
     * Defaults to the concrete class's simple name; subclasses may overwrite it.
     */
    public String mTitle = getClass().getSimpleName();

    // 是否加载数据的标识
    protected boolean hasInitData = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        if (activity instanceof FragmentCallBack) {
            mFragmentCallBack = (FragmentCallBack) activity;
        } else {
            throw new RuntimeException("the activity must implements FragmentCallBack");
        }
        // Because this is the child manager, switchFragment places fragments inside this
        // fragment's own views, not the activity's.
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void loadData(){};

    protected void addFragment(int layoutId, BaseFragment toFragment, boolean addToStack) {
        mFragmentCallBack.addFragment(layoutId, toFragment, addToStack);
    }

    protected void removeFragment(BaseFragment toFragment) {
        mFragmentCallBack.removeFragment(toFragment);
    }

    protected void replaceFragment(int layoutId, BaseFragment fragment, boolean addToStack) {
        mFragmentCallBack.replaceFragment(layoutId, fragment, addToStack);
    }

    protected void fragmentCallBack(BaseFragment fromFragment, Bundle bundle) {
        mFragmentCallBack.onFragmentCallBack(fromFragment, bundle);
    }

    public void switchFragment(int layoutId, BaseFragment from, BaseFragment to) {
        // With no current fragment, the target is simply added. Otherwise the old fragment is
        // hidden, not removed, and the target is added on first use or shown again later.
        if (from == null) {
            mFragmentManager.beginTransaction().add(layoutId, to).commit();
            return;
        }
        if (!to.isAdded()) {
            mFragmentManager.beginTransaction().hide(from).add(layoutId, to).commit();
        } else {
            mFragmentManager.beginTransaction().hide(from).show(to).commit();
        }
    }

    /**
     * 是否加载数据的方法
     */
    public final void initData() {
        if (!hasInitData) {
            loadData();
        }
        // The flag is set only after loadData returns, so a throwing loadData leaves it unset and
        // a later call tries again.
        hasInitData = true;
    }
}
