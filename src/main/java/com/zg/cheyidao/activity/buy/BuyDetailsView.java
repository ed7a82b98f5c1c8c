/*
 * Contract between OptionsMenuHelper and the purchase-request detail screen. The helper fetches
 * the request and calls these methods to show loading, status, phone, bottom buttons, the close
 * menu and either the plain or the offer-detail layout.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;

import com.zg.cheyidao.bean.bean.DemandDetailsInfo;
import com.zg.cheyidao.net.request.ApiRequest;

/**
 * 求购详情页：OptionsMenuHelper 加载求购单后，按求购单的状态和当前用户更新页面
 */
public interface BuyDetailsView {

    void showLoading();

    void hideLoading();

    /**
     * Supplies the request builder the helper uses for the detail request.
     */
    ApiRequest getApiRequest();

    Context getContext();

    void setStatus(StatusViewData viewData);

    void setDemandDetails(DemandDetailsInfo detailsInfo);

    /**
     * 0 可联系买家和报价，1 只能联系买家，2 不显示底部
     */
    void setBottomState(int state);

    void setPhoneNumber(String phoneNumber);

    void setAddOfferText(String string);

    void showDetails(DemandDetailsInfo detailsInfo);

    void setCloseMenuVisible(boolean visible);

    void showOfferDetails(DemandDetailsInfo detailsInfo);
}
