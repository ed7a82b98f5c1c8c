/*
 * View side of the order details screen. It provides loading indicators, the request and context
 * it supplies, hideAll for a blank state and one show method per section, plus the action buttons
 * and the menu item.
 */
package com.zg.cheyidao.activity.order;

import android.content.Context;

import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.Logistics;
import com.zg.cheyidao.net.request.ApiRequest2;

/**
 * 订单详情页：RefundPresenter 加载订单后决定显示哪些部分、按钮和菜单
 */
public interface OrderDetailsView {

    void showLoading();

    void hideLoading();

    ApiRequest2 getRequest();

    Context getContext();

    void hideAll();

    void showDemandState(Demand demand);

    void showDemandDetail(Demand demand);

    void showAddress(Address address);

    void showLogistics(Logistics logistics);

    void showPayment(Demand demand);

    void showRefund(Demand demand);

    /**
     * 两个按钮，null 的不显示
     */
    void showActionButtons(ActionButton[] actions);

    void showMenuAction(MenuAction action);
}
