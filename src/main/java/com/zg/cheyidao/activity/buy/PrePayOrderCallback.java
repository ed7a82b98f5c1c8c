/*
 * Stores the pending order on the activity and fills the receiver's name, phone and address. It
 * then redraws the coupon row and the amount due.
 */
package com.zg.cheyidao.activity.buy;

import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 待付款的订单到达：显示收货地址、优惠券和应付金额
 */
class PrePayOrderCallback extends ApiRequestCallBack<Demand> {

    private final BuyPayActivity activity;

    PrePayOrderCallback(BuyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Demand demand) {
        activity.demand = demand;
        Address address = demand.getReceive_address();
        // With no address, the three fields keep the text they already had.
        if (address != null) {
            activity.nameText.setText(address.getTrue_name());
            activity.phoneText.setText(address.getMob_phone());
            activity.addressText.setText(address.getArea_info() + address.getAddress());
        }
        // Both refreshes run whether or not an address was present.
        activity.refreshTicketView();
        activity.refreshPayPrice();
    }
}
