/*
 * Navigation contract the host implements. Each call names the container view id, and add and
 * replace also choose whether to push onto the back stack.
 */
package com.zg.cheyidao.fragment;

/**
 * 承载 BaseFragment 的页面切换碎片
 */
public interface FragmentCallBack {

    void switchFragment(int containerViewId, BaseFragment fromFragment, BaseFragment toFragment);

    void addFragment(int containerViewId, BaseFragment fragment, boolean addToBackStack);

    void replaceFragment(int containerViewId, BaseFragment fragment, boolean addToBackStack);
}
