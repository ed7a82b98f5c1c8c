/*
 * When the side popup closes, restores full window opacity, undoing the 0.5 dimming that the brand
 * and parts listeners apply on open.
 */
package com.zg.cheyidao.fragment.seller;

import android.widget.PopupWindow;

/**
 * 侧栏收起后页面恢复亮度
 */
class IntroducePopupDismissListener implements PopupWindow.OnDismissListener {

    private final SellerIntroduceFragment fragment;

    IntroducePopupDismissListener(SellerIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        SellerIntroduceFragment.callSetWindowAlpha(fragment, 1f);
    }
}
