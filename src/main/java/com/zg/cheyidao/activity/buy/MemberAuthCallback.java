/*
 * Callback for the member verification check before a coupon can be used.
 */
package com.zg.cheyidao.activity.buy;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.bean.bean.AuthInfo;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 用优惠券前先看会员是否已认证：未认证提示去认证，已认证弹出优惠券（authType 1 为优惠券，其它为券名）
 */
class MemberAuthCallback extends ApiRequestCallBack<AuthInfo> {

    private final BuyPayActivity activity;
    private final int authType;

    MemberAuthCallback(BuyPayActivity activity, int authType) {
        this.activity = activity;
        this.authType = authType;
    }

    @Override
    public void onSuccess(AuthInfo authInfo) {
        // Verification is checked first, so an unverified member sees the verify dialog even when
        // coupons exist.
        if (!authInfo.is_apply_auth()) {
            activity.showAuthDialog(authInfo);
        } else if (activity.ticketList.isEmpty()) {
            ToastUtil.show("暂无可用优惠券");
        } else {
            // authType 1 shows ticketList, and any other value shows ticketNames. The popup is
            // built first and then shown.
            activity.showTicketPopup(authType == 1 ? activity.ticketList : activity.ticketNames);
            activity.ticketPopup.show();
        }
    }
}
