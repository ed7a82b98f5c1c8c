/*
 * Loads one order and lays out OrderDetailsView. load requests the order with demandId and the
 * seller flag, hides the spinner and passes the Demand to show. show clears the view and fills the
 * common sections. It then chooses the payment, refund and logistics sections and at most one
 * action from state_id and the session user's role. receive confirms receipt for a buyer and, on
 * success, only posts events 13 and 14.
 */
package com.zg.cheyidao.activity.order;

import android.view.MenuItem;
import android.view.View;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.activity.buy.BuyPayActivity_;
import com.zg.cheyidao.activity.buy.CheckEvaluateActivity_;
import com.zg.cheyidao.activity.buy.EvaluateActivity_;
import com.zg.cheyidao.activity.buy.SendOutActivity_;
import com.zg.cheyidao.activity.refund.RefundDetailsActivity_;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.util.UserSession;

/**
 * 加载订单，按订单状态（state_id）和当前用户显示各部分和下一步：
 * 12 待付款（买家付款），16 待发货（卖家发货），13 待收货（买家确认收货），14 待评价（买家评价），15 已完成（查看评价），
 * 21/22 退款/退货中、31/32 整车退款/退货中（看退款详情）；能退款时买家的菜单：待发货申请退款，收货前后申请退货
 */
class RefundPresenter {

    private final OrderDetailsView view;
    private final String demandId;
    /**
     * This flag is sent to the server as "1" or "0". The roles used in show come from
     * UserSession.isSeller(), not from this field.
     */
    private final boolean isSeller;

    RefundPresenter(OrderDetailsView view, String demandId, boolean isSeller) {
        this.view = view;
        this.demandId = demandId;
        this.isSeller = isSeller;
    }

    void load() {
        // The spinner is hidden in both onSuccess and onFailure below.
        view.showLoading();
        view.getRequest().url("http://api.shop.example/AppBV3/Buyer/getDemandOrderDetail.html")
                .param("demandId", demandId)
                .param("isSeller", isSeller ? "1" : "0")
                .get(new ApiRequestCallBack<Demand>() {
                    @Override
                    public void onSuccess(Demand demand) {
                        view.hideLoading();
                        show(demand);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideLoading();
                        super.onFailure(message);
                    }
                });
    }

    private void show(final Demand demand) {
        // Everything is hidden first, so only the sections switched on below for this state are
        // visible.
        view.hideAll();
        view.showDemandState(demand);
        view.showDemandDetail(demand);
        // The address section is drawn only when the order has a receive address.
        if (demand.getReceive_address() != null) {
            view.showAddress(demand.getReceive_address());
        }
        boolean seller = UserSession.isSeller();
        // Stays null for unknown states and for roles with no action, and then no action buttons
        // are shown.
        ActionButton action = null;
        switch (demand.getState_id()) {
            // All four refund states show the payment and refund sections, and both roles get the
            // refund-details button.
            case "21":
            case "22":
            case "31":
            case "32":
                view.showPayment(demand);
                view.showRefund(demand);
                action = new ActionButton("退款详情", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isWhole is true only for states starting with "3". For example, 31 gives
                        // true and 22 gives false.
                        RefundDetailsActivity_.intent(view.getContext()).demandId(demand.getDemand_id())
                                .isWhole(demand.getState_id().startsWith("3")).start();
                    }
                });
                break;
            // An unpaid order shows no payment section, and only a buyer gets the pay button.
            case "12":
                if (!seller) {
                    action = new ActionButton("立即付款", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BuyPayActivity_.newIntentBuilder(view.getContext()).orderId(demand.getOrder_id()).start();
                        }
                    });
                }
                break;
            case "16":
                view.showPayment(demand);
                if (seller) {
                    action = new ActionButton("确认发货", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SendOutActivity_.intentBuilder(view.getContext()).orderId(demand.getOrder_id()).start();
                        }
                    });
                }
                break;
            // From state 13 on, the logistics section is shown as well.
            case "13":
                view.showPayment(demand);
                view.showLogistics(demand.getOrder_logistics());
                if (!seller) {
                    action = new ActionButton("确认收货", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            receive(demand.getOrder_id());
                        }
                    });
                }
                break;
            case "14":
                view.showPayment(demand);
                view.showLogistics(demand.getOrder_logistics());
                if (!seller) {
                    action = new ActionButton("立即评价", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EvaluateActivity_.builder(view.getContext()).demandId(demand.getDemand_id()).start();
                        }
                    });
                }
                break;
            case "15":
                view.showPayment(demand);
                view.showLogistics(demand.getOrder_logistics());
                // The view-evaluation button is given to buyers and sellers alike.
                action = new ActionButton("查看评价", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckEvaluateActivity_.newIntentBuilder(view.getContext()).demandId(demand.getDemand_id()).start();
                    }
                });
                break;
            default:
                break;
        }
        if (action != null) {
            // A two-slot array is passed with the first slot null, so the action goes in the
            // second slot.
            view.showActionButtons(new ActionButton[]{null, action});
        }
        // Only buyers whose order allows it get the menu item. The title is "退款" for state 16 and
        // "退货" for any other state, so state 13 shows "申请退货".
        if (!seller && demand.isOut_time_apply_refund()) {
            final String title = "16".equals(demand.getState_id()) ? "退款" : "退货";
            view.showMenuAction(new MenuAction("申请" + title, new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    OrderRefundActivity_.builder(view.getContext()).orderId(demand.getOrder_id()).title(title).start();
                    // Returning true marks the menu click as handled.
                    return true;
                }
            }));
        }
    }

    /**
     * 买家确认收货，订单列表（消息 13）和订单刷新（消息 14）
     */
    private void receive(String orderId) {
        // The page is not redrawn here; success only shows a toast and posts events 13 and 14.
        view.getRequest().url("http://api.shop.example/AppBV3/Buyer/sureReceive.html")
                .param("orderId", orderId)
                .post(new ApiRequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.show("确认收货成功");
                        EventBus.getInstance().post(13, null);
                        EventBus.getInstance().post(14, null);
                    }
                });
    }
}
