/*
 * Callback for offer details.
 */
package com.zg.cheyidao.activity.buy;

import com.zg.cheyidao.bean.bean.OfferDetails;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 报价详情到达：填页面，再按当前用户决定显示哪些部分和“选为中标”
 */
class OfferDetailsResponseCallback extends ApiRequestCallBack<OfferDetails> {

    private final OfferDetailsActivity activity;

    OfferDetailsResponseCallback(OfferDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OfferDetails offerDetails) {
        // The page is filled before visibility is decided, so sections are hidden or shown after
        // their content is set.
        activity.bindOfferDetails(offerDetails);
        activity.updateActionVisibility(offerDetails);
    }
}
