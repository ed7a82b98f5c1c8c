/*
 * Opens the shared side popup listing the seller's main brands and dims the page to half opacity.
 */
package com.zg.cheyidao.fragment.seller;

import android.view.Gravity;
import android.view.View;

/**
 * 看商家的主营品牌：从右侧滑出列表，页面变暗
 */
class IntroduceBrandClickListener implements View.OnClickListener {

    private final SellerIntroduceFragment fragment;

    IntroduceBrandClickListener(SellerIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Until brand names have loaded, the tap does nothing.
        if (fragment.brandNames == null) {
            return;
        }
        // The popup, its title and its adapter are shared with the parts listener, so all are
        // reset on every open.
        fragment.popupTitle.setText("主营品牌");
        fragment.popupAdapter.setData(fragment.brandNames);
        fragment.popupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        SellerIntroduceFragment.callSetWindowAlpha(fragment, 0.5f);
    }
}
