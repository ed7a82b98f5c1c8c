/*
 * Opens the shared side popup listing the seller's main parts and dims the page to half opacity.
 */
package com.zg.cheyidao.fragment.seller;

import android.view.Gravity;
import android.view.View;

/**
 * 看商家的主营配件：从右侧滑出列表，页面变暗
 */
class IntroduceDetailsClickListener implements View.OnClickListener {

    private final SellerIntroduceFragment fragment;

    IntroduceDetailsClickListener(SellerIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Until part names have loaded, the tap does nothing.
        if (fragment.partNames == null) {
            return;
        }
        // The popup is shared with the brand listener, so both the title and the data are replaced
        // here on each open.
        fragment.popupTitle.setText("主营配件");
        fragment.popupAdapter.setData(fragment.partNames);
        fragment.popupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        SellerIntroduceFragment.callSetWindowAlpha(fragment, 0.5f);
    }
}
