/*
 * Builds the order-detail screen of NeedOrderDetailsActivity from a NeedOrder and a numeric state
 * id, taking the seller or the buyer branch from the stored "is_seller" flag. For each state it
 * picks the fragment layout: a single details fragment, or a pager of details plus offers,
 * logistics or address. It also sets the status banner, the action button's text, listener and
 * enabled flag, and the menu item. showType remembers the current layout, so a repeat call with
 * the same layout updates the existing fragments through setters instead of rebuilding them. The
 * listeners keep the state, activity and order they were built with, and on a click they start the
 * next screen or call an activity method.
 */
package com.zg.cheyidao.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import com.common.commonlibrary.App;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.SPUtils;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.account.ConfirmOfferActivity_;
import com.zg.cheyidao.activity.account.NeedCheckCommentActivity_;
import com.zg.cheyidao.activity.account.NeedCheckRefundActivity_;
import com.zg.cheyidao.activity.account.NeedOrderCommentActivity_;
import com.zg.cheyidao.activity.account.NeedOrderDetailsActivity;
import com.zg.cheyidao.activity.buy.BuyPayActivity_;
import com.zg.cheyidao.activity.buy.EditOfferActivity_;
import com.zg.cheyidao.activity.buy.SendOutActivity_;
import com.zg.cheyidao.bean.bean.NeedOrder;
import com.zg.cheyidao.fragment.requirepage.NeedLogisticsFragment;
import com.zg.cheyidao.fragment.requirepage.NeedLogisticsFragment_;
import com.zg.cheyidao.fragment.requirepage.NeedOfferFragment;
import com.zg.cheyidao.fragment.requirepage.NeedOfferFragment_;
import com.zg.cheyidao.fragment.requirepage.ReceiveAddressFragment;
import com.zg.cheyidao.fragment.requirepage.ReceiveAddressFragment_;
import com.zg.cheyidao.fragment.requirepage.RequireDetailsFragment;
import com.zg.cheyidao.fragment.requirepage.RequireDetailsFragment_;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances keep state between calls in the fragment fields, showType and fragmentList. A refresh
 * of the same screen must reuse one instance, or the in-place update branches are never reached
 * and every call rebuilds the fragments.
 */
public class NeedOrderDetailsUtil {

    /**
     * These values name the fragment layout now on screen. None of them is 0, the default of
     * showType, so the first call of any layout method always builds fresh fragments.
     */
    private static final int SHOW_TYPE_REQUIRE_DETAILS = 1;
    private static final int SHOW_TYPE_REQUIRE_DETAILS_NEED_OFFER = 2;
    private static final int SHOW_TYPE_REQUIRE_DETAILS_SELLER_NEED_LOGISTICS = 3;
    private static final int SHOW_TYPE_REQUIRE_DETAILS_BUYER_NEED_LOGISTICS = 4;
    private static final int SHOW_TYPE_REQUIRE_DETAILS_ADDRESS = 5;

    private RequireDetailsFragment requireDetailsFragment;
    private NeedOfferFragment needOfferFragment;
    private NeedLogisticsFragment needLogisticsFragment;
    private ReceiveAddressFragment receiveAddressFragment;
    /**
     * Written last by every layout method and compared first by each of them. A state change that
     * keeps the same layout, such as seller state 2 to 3 (both details-only), takes the update
     * path.
     */
    private int showType;


    /**
     * One list serves all four pager layouts. It is handed to clearViewPager and then appended to,
     * never reassigned. needDetails never touches it, so it keeps its old contents while the
     * details-only layout is shown.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * A null order leaves the screen untouched. The role flag is read as a boxed Object and cast,
     * with false, meaning buyer, when nothing is stored. The offer tab's phone number reads the
     * role separately through UserSession.
     */
    public void setActivityContent(int stateId, NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        if (needOrder != null) {
            if ((boolean) SPUtils.get(activity, "is_seller", false)) {
                setSellerContent(stateId, activity, needOrder);
            } else {
                setBuyContent(stateId, activity, needOrder);
            }
        }
    }

    /**
     * Seller states run 1 to 8, with 8 meaning closed (the buyer uses -1 for that). An id outside
     * these still sets the banner through the default branches, but it changes no fragments,
     * buttons or menu.
     */
    private void setSellerContent(int stateId, NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        // Stays null unless case 8 finds a refund, so a closed order without a refund gets no
        // action text.
        String actionText = null;
        setSellerStateText(stateId, activity, needOrder);

        // Each refresh makes a new listener, so the state it dispatches on always matches the text
        // set here. States 3, 5 and 6 pass null text, and the listener has no branch for them
        // either.
        View.OnClickListener actionListener = new SellerActionListener(stateId, activity, needOrder);
        switch (stateId) {
            case 1://报价
                needDetailsAndOfferList(activity, needOrder);
                activity.setActionText(actionListener, null, "编辑我的报价");
                break;
            case 2://买家确认订单
                needDetails(activity, needOrder);
                setMyOffer(activity, needOrder);
                activity.setActionText(actionListener, null, "确定支付价格");
                break;
            case 3://买家支付
                needDetails(activity, needOrder);
                setMyOffer(activity, needOrder);
                activity.setActionText(actionListener, null, null);
                break;
            case 4://确认发货
                needDetailsAndAddress(activity, needOrder);
                setMyOffer(activity, needOrder);
                activity.setActionText(actionListener, null, "确定发货");
                break;
            case 5://买家确认
                needSellerDetailsAndLogistics(activity, needOrder);
                activity.setActionText(actionListener, null, null);
                break;
            case 6://等待买家评价
                needSellerDetailsAndLogistics(activity, needOrder);
                activity.setActionText(actionListener, null, null);
                break;
            case 7://订单完成
                needSellerDetailsAndLogistics(activity, needOrder);
                activity.setActionText(actionListener, null, "查看评价");
                activity.setMenuOrderHandle("删除", new SellerNeedOrderHandleListener(stateId, activity, needOrder));
                break;
            case 8://订单关闭
                // A closed order shows the logistics pager only when it has both logistics and the
                // seller's own offer. For example, an order closed before shipping has no
                // logistics and falls back to the details-only layout.
                if (needOrder.getOrder_logistics() != null && needOrder.getYour_offer() != null) {
                    needSellerDetailsAndLogistics(activity, needOrder);
                }else  {
                    needDetails(activity, needOrder);
                }

                if (needOrder.isRefund_state_name()) {
                    actionText = "查看退款申请";
                }
                activity.setActionText(actionListener, null, actionText);
                break;
        }
    }

    /**
     * Buyer states are 0 to 5, plus -1 for a closed order and -2 for a closed draft.
     */
    private void setBuyContent(int stateId, NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        setBuyerStateText(stateId, activity, needOrder);
        // Re-enables the action first, because state 2 or 3 may have disabled it on an earlier
        // refresh, and states that don't set the flag would otherwise inherit that.
        activity.setActionEnabled(true);
        switch (stateId) {
            case 0://草稿
                needDetails(activity, needOrder);
                activity.setBottomViewVisibility(View.GONE);
                activity.setMenuOrderHandle("编辑", new BuyerNeedOrderHandleListener(stateId, activity, needOrder));
                break;
            case 1://报价中
                needDetailsAndOfferList(activity, needOrder);
                activity.setBottomViewVisibility(View.GONE);
                activity.setMenuOrderHandle("关闭", new BuyerNeedOrderHandleListener(stateId, activity, needOrder));
                break;
            case 2://待确定订单
                needDetails(activity, needOrder);
                // In this state the buyer sees the chosen offer next to the details instead of an
                // offer tab.
                activity.setSelectOffer(needOrder.getSelect_offer());
                activity.setActionText(new BuyerActionListener(stateId, activity, needOrder), null, "马上付款");
                activity.setMenuOrderHandle(null, null);
//               判断是否可以点击确认订单或发货
                if (needOrder.isEnsurePrice()) {
                    activity.setActionEnabled(true);
                }else {
                    activity.setActionEnabled(false);
                }
                break;
            case 3://待收货 付款完成
                // Only state 3 passes true, so only while waiting for delivery does the second tab
                // depend on whether the goods have been sent.
                needBuyerDetailsAndLogistics(activity, needOrder, true);
                activity.setMenuOrderHandle(null, null);
//                是否可以申请退货
                if (needOrder.isSend()) {
                    // Sent goods allow a return request and enable the action. Unsent goods show a
                    // refund label and disable the action, so the buyer can't confirm receipt of
                    // something not yet shipped.
                    activity.setActionText(new BuyerActionListener(stateId, activity, needOrder), "申请退货", "确认收货");
                    activity.setActionEnabled(true);
                } else {
                    activity.setActionText(new BuyerActionListener(stateId, activity, needOrder), "申请退款", "确认收货");
                    activity.setActionEnabled(false);
                }
                break;
            case 4://待评价
                needBuyerDetailsAndLogistics(activity, needOrder, false);
                activity.setActionText(new BuyerActionListener(stateId, activity, needOrder), "申请退货", "立即评价");
                activity.setMenuOrderHandle(null, null);
                break;
            case 5://交易完成
                needBuyerDetailsAndLogistics(activity, needOrder, false);
                activity.setActionText(new BuyerActionListener(stateId, activity, needOrder), null, "查看评价");
                activity.setMenuOrderHandle("删除", new BuyerNeedOrderHandleListener(stateId, activity, needOrder));
                break;
            case -1://订单关闭
                // A closed order that had been shipped keeps its logistics tab. Otherwise only the
                // details are shown.
                if (needOrder.isSend()) {
                    needBuyerDetailsAndLogistics(activity, needOrder, false);
                } else {
                    needDetails(activity, needOrder);
                }

                // While a refund is recorded, the action opens it, and the delete menu appears
                // only once the refund has succeeded. With no refund the order can be deleted at
                // once and the bottom bar is hidden.
                if (needOrder.isRefund_state_name()) {
                    activity.setActionText(new BuyerActionListener(stateId, activity, needOrder), null, "查看退款申请");
                    if (needOrder.isRefund_is_success()) {
                        activity.setMenuOrderHandle("删除", new BuyerNeedOrderHandleListener(stateId, activity, needOrder));
                    } else {
                        activity.setMenuOrderHandle(null, null);
                    }
                } else {
                    activity.setMenuOrderHandle("删除", new BuyerNeedOrderHandleListener(stateId, activity, needOrder));
                    activity.setBottomViewVisibility(View.GONE);
                }
                break;
            case -2://草稿关闭
                needDetails(activity, needOrder);
                activity.setBottomViewVisibility(View.GONE);
                activity.setMenuOrderHandle("删除", new BuyerNeedOrderHandleListener(stateId, activity, needOrder));
                break;
        }
    }

    /**
     * Banner background, text colour and icon all come from the seller lookups, which group states
     * 1 to 6, state 7, and everything else.
     */
    private void setSellerStateText(int stateId, NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        activity.setStateText(needOrder, getSellerStateBg(stateId), getSellerStateTextColor(stateId), getSellerStateDrawable(stateId));
    }

    /**
     * Same banner, from the buyer lookups: states 0 to 4, state 5, and everything else (including
     * -1 and -2).
     */
    private void setBuyerStateText(int stateId, NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        activity.setStateText(needOrder, getBuyerStateBg(stateId), getBuyerStateTextColor(stateId), getBuyerStateDrawable(stateId));
    }

    /**
     * Shows the seller's own offer, not the buyer's selected one.
     */
    private void setMyOffer(NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        activity.setMyNeedOffer(needOrder.getYour_offer());
    }


    /**
     * Hides the pager and puts a single details fragment into fl_need_details_layout. It reuses
     * the fragment only when the details-only layout is already showing.
     */
    private void needDetails(NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        activity.setPagerViewVisibility(false);

        if (showType != SHOW_TYPE_REQUIRE_DETAILS) {

            // Any other previous layout, for example the offer pager of state 1, leaves
            // requireDetailsFragment pointing at a pager fragment, so a new one is built and
            // swapped in.
            requireDetailsFragment = RequireDetailsFragment_.builder().need(needOrder).build();

            activity.replaceFragment(R.id.fl_need_details_layout, requireDetailsFragment, false);
        } else {
            // The data is set before setNeedDetails so the redraw uses the new order.
            requireDetailsFragment.setNeed(needOrder);
            requireDetailsFragment.setNeedDetails();
        }
        showType = SHOW_TYPE_REQUIRE_DETAILS;
    }


    /**
     * Builds a two-tab pager: the need details and its offer list, marked both selectable and part
     * of an order.
     */
    private void needDetailsAndOfferList(NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        activity.setPagerViewVisibility(true);
        if (showType != SHOW_TYPE_REQUIRE_DETAILS_NEED_OFFER) {

            // The old pager fragments are cleared through the activity before new ones are
            // appended to the same list.
            activity.clearViewPager(fragmentList);

            requireDetailsFragment = RequireDetailsFragment_.builder().need(needOrder).build();
            requireDetailsFragment.mTitle = "需求详情";
            fragmentList.add(requireDetailsFragment);

            // The offer list is passed as a Serializable cast of the order's list. The contact
            // number is the seller's connect phone when the session is a seller, and the order's
            // contact phone otherwise.
            needOfferFragment = NeedOfferFragment_.builder().
                    serializable((Serializable) needOrder.getDemand_offer_list()).
                    needId(needOrder.getDemand_id()).isSelect(true).isOrder(true).memberId(needOrder.getMember_id())
                    .phone(UserSession.isSeller() ? needOrder.getSeller_connect_tel() : needOrder.getContact_tel())
                    .build();
            needOfferFragment.mTitle = "报价详情";
            fragmentList.add(needOfferFragment);

            activity.setViewPagerAdapter(fragmentList);

        } else {
            requireDetailsFragment.setNeed(needOrder);
            requireDetailsFragment.setNeedDetails();

            // The list is given both as the serializable argument and as the live offer list, and
            // setOfferAdapter runs last so the adapter is rebuilt from the values just set.
            needOfferFragment.setSerializable((Serializable) needOrder.getDemand_offer_list());
            needOfferFragment.setOfferList(needOrder.getDemand_offer_list());
            needOfferFragment.setNeedId(needOrder.getDemand_id());
            needOfferFragment.setMemberId(needOrder.getMember_id());
            needOfferFragment.setIsSelect(true);
            needOfferFragment.setIsOrder(true);
            needOfferFragment.setPhone(UserSession.isSeller() ? needOrder.getSeller_connect_tel() : needOrder.getContact_tel());
            needOfferFragment.setOfferAdapter();
        }
        showType = SHOW_TYPE_REQUIRE_DETAILS_NEED_OFFER;
    }

    /**
     * Seller version of the logistics pager. It uses getYour_offer, the seller's own offer, where
     * the buyer version uses getSelect_offer.
     */
    private void needSellerDetailsAndLogistics(NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        activity.setPagerViewVisibility(true);
        if (showType != SHOW_TYPE_REQUIRE_DETAILS_SELLER_NEED_LOGISTICS) {

            activity.clearViewPager(fragmentList);

            requireDetailsFragment = RequireDetailsFragment_.builder().need(needOrder).build();
            requireDetailsFragment.mTitle = "需求详情";
            fragmentList.add(requireDetailsFragment);

            needLogisticsFragment = NeedLogisticsFragment_.builder().offer(needOrder.getYour_offer()).
                    logistics(needOrder.getOrder_logistics()).address(needOrder.getReceive_address()).build();
            needLogisticsFragment.mTitle = "发货信息";
            fragmentList.add(needLogisticsFragment);

            activity.setViewPagerAdapter(fragmentList);

        } else {
            requireDetailsFragment.setNeed(needOrder);
            requireDetailsFragment.setNeedDetails();

            // All three values are set before the no-argument setLogistics redraws the tab.
            needLogisticsFragment.setLogistics(needOrder.getOrder_logistics());
            needLogisticsFragment.setOffer(needOrder.getYour_offer());
            needLogisticsFragment.setAddress(needOrder.getReceive_address());
            needLogisticsFragment.setLogistics();
        }

        showType = SHOW_TYPE_REQUIRE_DETAILS_SELLER_NEED_LOGISTICS;
    }

    /**
     * isStayReceiving hides logistics until the goods are sent. Both flag values share one
     * showType, so going from state 3 to 4 keeps the fragments and takes the update path with the
     * new title and data.
     */
    private void needBuyerDetailsAndLogistics(NeedOrderDetailsActivity activity, NeedOrder needOrder, boolean isStayReceiving) {
        activity.setPagerViewVisibility(true);
        if (showType != SHOW_TYPE_REQUIRE_DETAILS_BUYER_NEED_LOGISTICS) {

            activity.clearViewPager(fragmentList);

            requireDetailsFragment = RequireDetailsFragment_.builder().need(needOrder).build();
            requireDetailsFragment.mTitle = "需求详情";
            fragmentList.add(requireDetailsFragment);
            if (isStayReceiving) {
                // Waiting for delivery: with isSend false, logistics is null and the tab is titled
                // as offer information. With isSend true it carries the logistics and the
                // logistics title.
                needLogisticsFragment = NeedLogisticsFragment_.builder().offer(needOrder.getSelect_offer()).
                        logistics(needOrder.isSend() ? needOrder.getOrder_logistics() : null).address(needOrder.getReceive_address()).build();
                needLogisticsFragment.mTitle = needOrder.isSend() ? "物流信息" : "报价信息";
            } else {
                needLogisticsFragment = NeedLogisticsFragment_.builder().offer(needOrder.getSelect_offer()).
                        logistics(needOrder.getOrder_logistics()).address(needOrder.getReceive_address()).build();
                needLogisticsFragment.mTitle = "物流信息";
            }

            fragmentList.add(needLogisticsFragment);

            activity.setViewPagerAdapter(fragmentList);

        } else {
            requireDetailsFragment.setNeed(needOrder);
            requireDetailsFragment.setNeedDetails();
            // Mirrors the build branch, so a refresh gives the same data and title a fresh build
            // would.
            if (isStayReceiving) {
                needLogisticsFragment.setLogistics(needOrder.isSend() ? needOrder.getOrder_logistics() : null);
                needLogisticsFragment.setOffer(needOrder.getSelect_offer());
                needLogisticsFragment.setAddress(needOrder.getReceive_address());
                needLogisticsFragment.mTitle = needOrder.isSend() ? "物流信息" : "报价信息";

            } else {
                needLogisticsFragment.setLogistics(needOrder.getOrder_logistics());
                needLogisticsFragment.setOffer(needOrder.getSelect_offer());
                needLogisticsFragment.setAddress(needOrder.getReceive_address());
                needLogisticsFragment.mTitle = "物流信息";
            }
            // Redraws after all setters in both branches.
            needLogisticsFragment.setLogistics();
        }

        showType = SHOW_TYPE_REQUIRE_DETAILS_BUYER_NEED_LOGISTICS;
    }

    /**
     * Pager for seller state 4: details plus the buyer's receiving address, so the seller can
     * ship.
     */
    private void needDetailsAndAddress(NeedOrderDetailsActivity activity, NeedOrder needOrder) {
        activity.setPagerViewVisibility(true);
        if (showType != SHOW_TYPE_REQUIRE_DETAILS_ADDRESS) {

            activity.clearViewPager(fragmentList);

            requireDetailsFragment = RequireDetailsFragment_.builder().need(needOrder).build();
            requireDetailsFragment.mTitle = "需求详情";
            fragmentList.add(requireDetailsFragment);

            receiveAddressFragment = ReceiveAddressFragment_.builder().address(needOrder.getReceive_address()).build();
            receiveAddressFragment.mTitle = "收货地址";
            fragmentList.add(receiveAddressFragment);
            activity.setViewPagerAdapter(fragmentList);

        } else {
            requireDetailsFragment.setNeed(needOrder);
            requireDetailsFragment.setNeedDetails();
            // Sets the address first, then the no-argument setAddress redraws from it.
            receiveAddressFragment.setAddress(needOrder.getReceive_address());
            receiveAddressFragment.setAddress();
        }

        showType = SHOW_TYPE_REQUIRE_DETAILS_ADDRESS;
    }

    //    买家主要入口监听事件
    private class BuyerActionListener implements View.OnClickListener {
        private int stateId;
        private NeedOrder needOrder;
        private NeedOrderDetailsActivity activity;

        /**
         * Keeps the state, activity and order from the refresh that built it. A later refresh
         * builds and installs a new listener, so this one is not updated in place.
         */
        public BuyerActionListener(int stateId, NeedOrderDetailsActivity activity, NeedOrder needOrder) {
            this.stateId = stateId;
            this.needOrder = needOrder;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Only the main action view triggers anything. Buyer states 0 and 1 hide the bottom
            // view and have no case here.
            if (v.getId() == R.id.tv_need_order_action) {
                switch (stateId) {
                    case 2://买家确认订单(待支付)
                        // Opens payment for the order by its order id.
                        BuyPayActivity_.newIntentBuilder(activity).orderId(needOrder.getOrder_id()).start();
                        break;
                    case 3://待发货(确认收货)
                        // Receipt goes through the activity. This button is enabled only when
                        // isSend was true at refresh time.
                        activity.receipt(needOrder.getOrder_id());
                        break;
                    case 4://待评价(立即评价)
                        NeedOrderCommentActivity_.intent(activity).demandId(needOrder.getDemand_id()).start();
                        break;
                    case 5://交易完成(查看评价)
                        NeedCheckCommentActivity_.intent(activity).demandId(needOrder.getDemand_id()).start();
                        break;
                    case -1://交易失败(查看退款申请)
                        // The refund flag is checked again here, because the action text for a
                        // closed order is set only when a refund exists.
                        if (needOrder.isRefund_state_name()) {
                            NeedCheckRefundActivity_.intent(activity).orderId(needOrder.getOrder_id()).start();
                        }
                        break;
                }
            }
        }
    }

    //    卖家主要入口事件监听
    private class SellerActionListener implements View.OnClickListener {
        private int stateId;
        private NeedOrder needOrder;
        private NeedOrderDetailsActivity activity;

        /**
         * Same snapshot rule as the buyer listener: the state, activity and order are fixed when
         * setSellerContent runs.
         */
        public SellerActionListener(int stateId, NeedOrderDetailsActivity activity, NeedOrder needOrder) {
            this.stateId = stateId;
            this.needOrder = needOrder;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Seller states 3, 5 and 6 have no case, so a click on the action does nothing in
            // those states.
            if (v.getId() == R.id.tv_need_order_action) {
                switch (stateId) {
                    case 1://报价中(编辑我的报价)
                        // In state 2 this needs getYour_offer() to be non-null and
                        // getDemand_quantity() to be a decimal integer string. Integer.parseInt
                        // throws NumberFormatException on null, empty or non-numeric text, for
                        // example "2.0".
                        EditOfferActivity_.builder(activity).demandId(needOrder.getDemand_id()).start();
                        // Editing needs only the demand id. The edit screen gets no offer data
                        // from here.
                        break;
                    case 2://买家确认订单(确定支付价格)
                        // The quantity reaches the confirm screen as an int parsed from the
                        // order's text field, together with the id of the seller's own offer.
                        ConfirmOfferActivity_.intent(activity).offerId(needOrder.getYour_offer().getOffer_id()).
                                partsNum(Integer.parseInt(needOrder.getDemand_quantity())).start();
                        break;
                    case 4://确认发货(确定发货)
                        // Shipping is started by order id.
                        SendOutActivity_.intentBuilder(activity).orderId(needOrder.getOrder_id()).start();
                        break;
                    case 7://订单完成（查看评价）
                        NeedCheckCommentActivity_.intent(activity).demandId(needOrder.getDemand_id()).start();
                        break;
                    case 8://查看退款申请
                        if (needOrder.isRefund_state_name()) {
                            NeedCheckRefundActivity_.intent(activity).orderId(needOrder.getOrder_id()).start();
                        }
                        break;
                }
            }
        }
    }

    private class BuyerNeedOrderHandleListener implements MenuItem.OnMenuItemClickListener {
        private int stateId;
        private NeedOrderDetailsActivity activity;
        private NeedOrder needOrder;

        /**
         * Built by setBuyContent for states 0, 1, 5, -1 and -2, with the same state it dispatches
         * on below.
         */
        public BuyerNeedOrderHandleListener(int stateId, NeedOrderDetailsActivity activity, NeedOrder needOrder) {
            this.stateId = stateId;
            this.activity = activity;
            this.needOrder = needOrder;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Reacts only to the order-handle menu item.
            if (item.getItemId() == R.id.menu_order_handle) {
                switch (stateId) {
                    case 0://编辑草稿
                        // In draft state the item reads "edit", and the activity's deleteOrEdit
                        // handles it.
                        activity.deleteOrEdit();
                        break;
                    case 1://关闭需求
                        // While offers are open, the item closes the need.
                        activity.closeNeed();
                        break;
                    case -2://草稿关闭
                    case -1://交易失败
                    case 5://交易完成
                        // Closed drafts, closed orders and finished orders are all deleted by
                        // order id.
                        activity.deleteNeed(needOrder.getOrder_id());
                        break;
                }
            }
            // Returning false leaves the click unconsumed, so Android's normal menu handling still
            // runs after this.
            return false;
        }
    }

    private class SellerNeedOrderHandleListener implements MenuItem.OnMenuItemClickListener {
        private int stateId;
        private NeedOrderDetailsActivity activity;
        private NeedOrder needOrder;

        /**
         * Installed only for seller state 7, where the menu reads "delete".
         */
        public SellerNeedOrderHandleListener(int stateId, NeedOrderDetailsActivity activity, NeedOrder needOrder) {
            this.stateId = stateId;
            this.activity = activity;
            this.needOrder = needOrder;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.menu_order_handle) {
                switch (stateId) {
                    case 7:
                        // The seller deletes by demand id, while the buyer deletes by order id.
                        activity.sellerDeleteNeed(needOrder.getDemand_id());
                        break;
                }
            }
            // Unconsumed, like the buyer menu listener.
            return false;
        }
    }

    /**
     * States 1 to 6 get the waiting icon and 7 the completed icon. 8 and any unknown id get
     * per_sigh.
     */
    private Drawable getSellerStateDrawable(int stateId) {
        Drawable drawable;
        switch (stateId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                drawable = getDrawable(R.drawable.per_wait);
                break;
            case 7:
                drawable = getDrawable(R.drawable.per_achieve);
                break;
            default:
                drawable = getDrawable(R.drawable.per_sigh);
                break;
        }
        return drawable;
    }

    /**
     * resId holds a packed ARGB colour from Color.parseColor, not a resource id. For example,
     * seller state 8 falls to the default and gets the #ffefef background.
     */
    private int getSellerStateBg(int stateId) {
        int resId;
        switch (stateId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                resId = Color.parseColor("#fff9e3");
                break;
            case 7:
                resId = Color.parseColor("#eef7e1");
                break;
            default:
                resId = Color.parseColor("#ffefef");
                break;
        }
        return resId;
    }

    /**
     * Uses the same grouping as the background, so each banner pairs its text colour with it:
     * states 1 to 6, state 7, then the rest.
     */
    private int getSellerStateTextColor(int stateId) {
        int resId;
        switch (stateId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                resId = Color.parseColor("#876a00");
                break;
            case 7:
                resId = Color.parseColor("#577b55");
                break;
            default:
                resId = Color.parseColor("#c3656a");
                break;
        }
        return resId;
    }

    /**
     * Buyer grouping: 0 to 4 waiting, 5 completed, and the rest, which covers the closed states -1
     * and -2, get the sigh icon.
     */
    private Drawable getBuyerStateDrawable(int stateId) {
        Drawable drawable;
        switch (stateId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                drawable = getDrawable(R.drawable.per_wait);
                break;
            case 5:
                drawable = getDrawable(R.drawable.per_achieve);
                break;
            default:
                drawable = getDrawable(R.drawable.per_sigh);
                break;
        }
        return drawable;
    }

    /**
     * Values are colours, not resource ids. For example, state -1 takes the default branch,
     * #ffefef.
     */
    private int getBuyerStateBg(int stateId) {
        int resId;
        switch (stateId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                resId = Color.parseColor("#fff9e3");
                break;
            case 5:
                resId = Color.parseColor("#eef7e1");
                break;
            default:
                resId = Color.parseColor("#ffefef");
                break;
        }
        return resId;
    }

    /**
     * Matches getBuyerStateBg's grouping, so state 5 gets the green text on the green background.
     */
    private int getBuyerStateTextColor(int stateId) {
        int resId;
        switch (stateId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                resId = Color.parseColor("#876a00");
                break;
            case 5:
                resId = Color.parseColor("#577b55");
                break;
            default:
                resId = Color.parseColor("#c3656a");
                break;
        }
        return resId;
    }

    /**
     * Loads through the application context, so no activity reference is needed.
     */
    private Drawable getDrawable(int resId) {
        Drawable drawable = App.getAppContext().getResources().getDrawable(resId);
        // A newly loaded drawable has empty bounds, so they are set to its intrinsic size so it
        // draws at its natural size where the receiver doesn't set bounds itself.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}
