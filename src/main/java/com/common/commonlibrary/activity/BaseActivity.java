/*
 * Base activity that adds itself to App's page list on create and removes itself on destroy. After
 * each setContentView(int) it installs a layout toolbar as the action bar, and it carries out
 * fragment transactions for its fragments through the FragmentCallBack methods. The home button
 * pops the fragment back stack one level, or finishes the activity when the stack is empty.
 * mFragmentManager is set in onCreate, so the fragment methods and the home button depend on
 * onCreate having run first. Every add or replace tags the fragment with its mTitle.
 */
package com.common.commonlibrary.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.common.commonlibrary.App;
import com.common.commonlibrary.R;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.fragment.FragmentCallBack;

/**
 * Activity 基类：登记到 App 的页面列表，管理 fragment，布局里有 id_toolbar 时用它作 ActionBar
 */
public class BaseActivity extends AppCompatActivity implements FragmentCallBack {

    /**
     * Assigned in onCreate; every fragment method and the home-button handling below read it.
     */
    protected FragmentManager mFragmentManager;
    protected ActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with App.removeActivity in onDestroy, so the page stays listed for exactly the
        // activity's created lifetime.
        App.pushActivity(this);
        mFragmentManager = getSupportFragmentManager();
    }

    // 生成的 X_ 经 HasViews 调用，它要的是非泛型的 findViewById
    @Override
    public android.view.View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after inflation, so findViewById can see the toolbar. Only this int overload
        // triggers it, not the View-based setContentView variants.
        initActionBar();
    }

    /**
     * 主题带 ActionBar 时直接用它；NoActionBar 主题下布局里有 id_toolbar 才设置
     */
    private void initActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        // Skipping setSupportActionBar when the theme already supplies an action bar matters,
        // because AppCompat refuses a toolbar on a window that has its own action bar.
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        // Still null when the theme has no action bar and the layout has no id_toolbar; the up and
        // custom-view flags are then simply not set.
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowCustomEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Example: with two back-stack entries, home pops one and the activity stays; with
            // zero entries it finishes.
            if (mFragmentManager.getBackStackEntryCount() > 0) {
                mFragmentManager.popBackStack();
            } else {
                finish();
            }
            // Returning true marks the home press as handled, so the superclass does not process
            // it again.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void addFragment(int layoutId, BaseFragment toFragment, boolean addToStack) {
        if (addToStack) {
            // addToBackStack(null) lets the home button or back key undo this add with a single
            // pop.
            mFragmentManager.beginTransaction().add(layoutId, toFragment, toFragment.mTitle).addToBackStack(null).commit();
        } else {
            mFragmentManager.beginTransaction().add(layoutId, toFragment, toFragment.mTitle).commit();
        }
    }

    @Override
    public void removeFragment(BaseFragment fromFragment) {
        // The removal is not put on the back stack, so it cannot be undone by a pop.
        mFragmentManager.beginTransaction().remove(fromFragment).commit();
    }

    @Override
    public void replaceFragment(int layoutId, BaseFragment toFragment, boolean addToStack) {
        if (addToStack) {
            mFragmentManager.beginTransaction().replace(layoutId, toFragment, toFragment.mTitle).addToBackStack(null).commit();
        } else {
            mFragmentManager.beginTransaction().replace(layoutId, toFragment, toFragment.mTitle).commit();
        }
    }

    /**
     * from 为 null 时只加入 to；否则隐藏 from（保留其状态），再加入或显示 to
     */
    @Override
    public void switchFragment(int layoutId, BaseFragment fromFragment, BaseFragment toFragment) {
        if (fromFragment == null) {
            // First call for a container, e.g. showing the first tab: nothing to hide yet.
            mFragmentManager.beginTransaction().add(layoutId, toFragment, toFragment.mTitle).commit();
        } else if (!toFragment.isAdded()) {
            // hide keeps fromFragment attached with its view and state, so showing it later
            // restores it as it was.
            mFragmentManager.beginTransaction().hide(fromFragment).add(layoutId, toFragment, toFragment.mTitle).commit();
        } else {
            // Both fragments are already added, so only their visibility changes and neither is
            // recreated.
            mFragmentManager.beginTransaction().hide(fromFragment).show(toFragment).commit();
        }
    }

    /**
     * Empty by default; subclasses override it to react to data a fragment sends back.
     */
    @Override
    public void onFragmentCallBack(BaseFragment fromFragment, Bundle bundle) {
    }
}
