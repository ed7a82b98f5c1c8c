/*
 * Builds a TabHelper from the host's tab source at construction and binds it to the fragment
 * manager passed to attach.
 */
package com.zg.cheyidao.presenter;

import android.support.v4.app.FragmentManager;

import com.zg.cheyidao.widget.TabHelper;

/**
 * 求购详情的报价模式：把详细信息和报价详情两个碎片作为标签页放进页面
 */
public class OfferDetailsPresenter {

    private final TabHelper tabHelper;

    public OfferDetailsPresenter(TabHelper.TabSource host) {
        tabHelper = new TabHelper(host);
    }

    public void attach(FragmentManager fragmentManager) {
        tabHelper.bind(fragmentManager);
    }
}
