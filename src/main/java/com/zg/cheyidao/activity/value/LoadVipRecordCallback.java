/*
 * When the VIP record loads, copies its order number, level and fee into OpenVipActivity's fields
 * before enabling payment.
 */
package com.zg.cheyidao.activity.value;

import com.zg.cheyidao.bean.bean.VIPBasicDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 会员订单（订单号、等级、费用）到了才能付款
 */
class LoadVipRecordCallback extends ApiRequestCallBack<VIPBasicDetail> {

    private final OpenVipActivity activity;

    LoadVipRecordCallback(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VIPBasicDetail detail) {
        activity.orderNumber = detail.getOrder_number();
        activity.vipLevel = detail.getVip_level();
        activity.vipFee = detail.getVip_fee();
        // Enabled last, so the button cannot be used while orderNumber, vipLevel or vipFee still
        // lack the loaded values; both payment callbacks read vipFee.
        activity.payButton.setEnabled(true);
    }
}
