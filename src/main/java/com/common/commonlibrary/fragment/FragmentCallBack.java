/*
 * Contract a host activity must implement for BaseFragment, which rejects any other host in
 * onAttach and routes its add, remove, replace and data-passing requests through these methods.
 */
package com.common.commonlibrary.fragment;

import android.os.Bundle;

public interface FragmentCallBack {

    // 增加fragment
    void addFragment(int layoutId, BaseFragment toFragment, boolean addToStack);

    // 移除fragment
    void removeFragment(BaseFragment fromFragment);

    // 替换fragment
    void replaceFragment(int layoutId, BaseFragment toFragment, boolean addToStack);

    // 切换fragment
    void switchFragment(int layoutId, BaseFragment fromFragment, BaseFragment toFragment);

    // fragment 之间的数据传递
    void onFragmentCallBack(BaseFragment fromFragment, Bundle bundle);
}
