/*
 * Shows a refund or return request for one demand, in either a buyer view or a seller view chosen
 * from UserSession's role. loadData shows the loading view and sends one ApiRequest2 for that
 * role, with a callback object built with this activity. showDetails, showError and bindDetails
 * are package-private, so such classes can switch the visible view and fill the screen from
 * refundDetails. bindDetails fills the common fields, then bindStatusByRole picks a buyer or
 * seller binder by state_id, and that binder picks the step display by refund_state and wires the
 * bottom buttons. While registered between init and onDestroy, a RefreshEvent on EventBus reloads
 * the whole screen.
 */
package com.zg.cheyidao.activity.refund;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.RefundOrderDetails;
import com.zg.cheyidao.bean.bean.RefundOrderDetailsAddress;
import com.zg.cheyidao.bean.bean.RefundOrderDetailsProgress;
import com.zg.cheyidao.bean.event.RefreshEvent;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.listener.CallClickListener;
import com.zg.cheyidao.util.UserSession;

import de.greenrobot.event.EventBus;

/**
 * The protected view fields and demandId are not assigned in this class, so they must be set
 * before init runs, because loadData touches the loading views and reads demandId straight away.
 */
public class RefundDetailsActivity extends BaseActivity {
    protected boolean isWhole;

    /**
     * Page-level views: showLoading, showDetails and showError each make exactly one of
     * contentScroll, loadingLayout and errorText visible and hide the other two.
     */
    protected Toolbar toolbar;
    protected ScrollView contentScroll;
    protected LinearLayout loadingLayout;
    protected TextView errorText;

    /**
     * Current step of the request: stepNumberText shows the step number on a wait, cancel or
     * complete badge, stepStatusText the coloured status, stepTipText the explanation, and
     * stepTimeText is shown only for the completed step.
     */
    protected TextView orderNumberText;
    protected TextView progressLabel;
    protected TextView stepNumberText;
    protected TextView stepStatusText;
    protected TextView stepTimeText;
    protected TextView stepTipText;

    /**
     * Receiver address block; the same phone number from receive_address is what the seller side's
     * contact-buyer button is built with.
     */
    protected TextView receiverNameText;
    protected TextView receiverPhoneText;
    protected TextView receiverAddressText;
    protected LinearLayout addressLayout;

    protected SimpleDraweeView avatarView;

    protected TextView sellerNameText;
    protected LinearLayout sellerLayout;

    protected TextView demandTitleText;
    protected TextView areaText;
    protected TextView carBrandText;

    /**
     * goodsPriceText is filled from the same order price as orderPriceText, and subsidyPriceText
     * is shown with a leading minus sign.
     */
    protected TextView orderPriceText;
    protected TextView payModeText;

    protected TextView goodsPriceText;
    protected TextView subsidyPriceText;
    protected TextView totalFeeText;

    protected TextView viewOrderText;

    /**
     * Bottom action bar: every status binder rebinds contactButton, while dealButton is configured
     * only by bindPendingActions and is hidden by each of the three contact binders.
     */
    protected FrameLayout contactButton;
    protected TextView contactLabel;
    protected FrameLayout dealButton;
    protected TextView dealLabel;

    /**
     * Demand the request belongs to; loadData shows the error view without sending any request
     * while this is null, and both fetch methods send it as the demandId parameter.
     */
    protected String demandId;
    /**
     * Parsed detail response read by every bind method; bindDetails returns early while it is
     * null, and the binders below rely on that guard.
     */
    RefundOrderDetails refundDetails;

    /**
     * Maps refund_state to the buyer's refund progress: "0" is step 2 awaiting the seller, "1" and
     * "2" are step 3 awaiting the platform after the seller agreed or refused, "3" is step 4
     * awaiting the payout with a customer-service button, "4" is step 4 cancelled in red, and "5"
     * is step 5 complete in green. A null or unknown value leaves the step views and buttons as
     * they were. getRefund_process is not null-checked here because bindDetails returns before
     * reaching this when it is null.
     */
    private void bindBuyerRefundState() {
        String refundState = refundDetails.getRefund_process().getRefund_state();
        if (refundState != null) {
            switch (refundState) {
                case "0":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("2");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待卖家审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("您的退款申请，卖家正在审核，请耐心等待！");
                    bindContactSellerButton();
                    break;
                case "1":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("3");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待平台审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("您的退款申请，卖家已同意，平台正在处理，请耐心等待！");
                    bindContactSellerButton();
                    break;
                case "2":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("3");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待平台审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("您的退款申请，卖家不同意，平台正在处理，请耐心等待！");
                    bindContactSellerButton();
                    break;
                case "3":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("4");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("待退款");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("您的退款申请已通过，我们将在3个工作日之内完成退款！");
                    bindContactServiceButton();
                    break;
                case "4":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("4");
                    stepNumberText.setBackgroundResource(R.drawable.sel_can_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("退款取消");
                    stepStatusText.setTextColor(getResources().getColor(R.color.red));
                    stepTipText.setText("您的退款申请已取消！");
                    bindContactSellerButton();
                    break;
                case "5":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("5");
                    stepNumberText.setBackgroundResource(R.drawable.sel_com_icon);
                    // Only the completed step shows a time. Every other case hides stepTimeText,
                    // so a time left over from an earlier bind is never shown after a reload.
                    stepTimeText.setText(refundDetails.getRefund_process().getOperate_time());
                    stepTimeText.setVisibility(View.VISIBLE);
                    stepStatusText.setText("退款完成");
                    stepStatusText.setTextColor(getResources().getColor(R.color.green));
                    stepTipText.setText("您的退款已完成，请注意查收退款，如有疑问请拨打400-000-0000！");
                    bindContactSellerButton();
                    break;
            }
        }
    }

    /**
     * Seller counterpart of the refund mapping, with the same step numbers, badges and colours.
     * Only state "0" lets the seller act, through bindPendingActions. States "3" get the
     * customer-service button and all others get the contact-buyer button. Example: state_id "31"
     * with refund_state "2" gives step "3", the awaiting-platform status, the "you disagreed" tip,
     * and a contact-buyer button with dealButton hidden.
     */
    private void bindSellerRefundState() {
        String refundState = refundDetails.getRefund_process().getRefund_state();
        if (refundState != null) {
            switch (refundState) {
                case "0":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("2");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待卖家审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("买家已提交了退款申请，请尽快处理！");
                    // The only place on the seller side where both bottom buttons are wired:
                    // contact buyer plus a deal button chosen by state_id.
                    bindPendingActions();
                    break;
                case "1":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("3");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待平台审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("买家的退款申请，您已同意，平台正在处理，请耐心等待！");
                    bindContactBuyerButton();
                    break;
                case "2":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("3");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待平台审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("买家的退款申请，您不同意，平台正在处理，请耐心等待！");
                    bindContactBuyerButton();
                    break;
                case "3":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("4");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("待退款");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("买家的退款申请已通过，我们将在3个工作日之内完成退款！");
                    bindContactServiceButton();
                    break;
                case "4":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("4");
                    stepNumberText.setBackgroundResource(R.drawable.sel_can_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("退款取消");
                    stepStatusText.setTextColor(getResources().getColor(R.color.red));
                    stepTipText.setText("买家的退款申请已取消！");
                    bindContactBuyerButton();
                    break;
                case "5":
                    progressLabel.setText("退款进度");
                    stepNumberText.setText("5");
                    stepNumberText.setBackgroundResource(R.drawable.sel_com_icon);
                    stepTimeText.setText(refundDetails.getRefund_process().getOperate_time());
                    stepTimeText.setVisibility(View.VISIBLE);
                    stepStatusText.setText("退款完成");
                    stepStatusText.setTextColor(getResources().getColor(R.color.green));
                    stepTipText.setText("买家的退款已完成，如有疑问请拨打400-000-0000！");
                    bindContactBuyerButton();
                    break;
            }
        }
    }

    /**
     * Buyer view of a return request: the same steps as the refund mapping but with return
     * wording. In state "3" the tip tells the buyer the goods can now be sent back, and the button
     * is for customer service.
     */
    private void bindBuyerReturnState() {
        String refundState = refundDetails.getRefund_process().getRefund_state();
        if (refundState != null) {
            switch (refundState) {
                case "0":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("2");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待卖家审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("您的退货申请，卖家正在审核，请耐心等待！");
                    bindContactSellerButton();
                    break;
                case "1":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("3");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待平台审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("您的退货申请，卖家已同意，平台正在处理，请耐心等待！");
                    bindContactSellerButton();
                    break;
                case "2":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("3");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待平台审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("您的退货申请，卖家不同意，平台正在处理，请耐心等待！");
                    bindContactSellerButton();
                    break;
                case "3":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("4");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("待退货");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("您的退货申请已通过，您现在可以去退货！");
                    bindContactServiceButton();
                    break;
                case "4":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("4");
                    stepNumberText.setBackgroundResource(R.drawable.sel_can_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("退货取消");
                    stepStatusText.setTextColor(getResources().getColor(R.color.red));
                    stepTipText.setText("您的退货申请已取消！");
                    bindContactSellerButton();
                    break;
                case "5":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("5");
                    stepNumberText.setBackgroundResource(R.drawable.sel_com_icon);
                    stepTimeText.setText(refundDetails.getRefund_process().getOperate_time());
                    stepTimeText.setVisibility(View.VISIBLE);
                    stepStatusText.setText("退货完成");
                    stepStatusText.setTextColor(getResources().getColor(R.color.green));
                    stepTipText.setText("您的退货已完成，请注意查收退款，如有疑问请拨打400-000-0000！");
                    bindContactSellerButton();
                    break;
            }
        }
    }

    /**
     * Seller view of a return request. State "0" wires the deal button through bindPendingActions,
     * and state "3" tells the seller to watch for the returned goods and offers customer service.
     * Every other state offers a contact-buyer button.
     */
    private void bindSellerReturnState() {
        String refundState = refundDetails.getRefund_process().getRefund_state();
        if (refundState != null) {
            switch (refundState) {
                case "0":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("2");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待卖家审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("买家已提交了退货申请，请尽快处理！");
                    bindPendingActions();
                    break;
                case "1":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("3");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待平台审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("买家的退货申请，您已同意，平台正在处理，请耐心等待！");
                    bindContactBuyerButton();
                    break;
                case "2":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("3");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("等待平台审核");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("买家的退货申请，您不同意，平台正在处理，请耐心等待！");
                    bindContactBuyerButton();
                    break;
                case "3":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("4");
                    stepNumberText.setBackgroundResource(R.drawable.sel_wait_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("待退货");
                    stepStatusText.setTextColor(getResources().getColor(R.color.title_text));
                    stepTipText.setText("买家的退货申请已通过，买家正在退货，请注意查收货物！");
                    bindContactServiceButton();
                    break;
                case "4":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("4");
                    stepNumberText.setBackgroundResource(R.drawable.sel_can_icon);
                    stepTimeText.setVisibility(View.GONE);
                    stepStatusText.setText("退货取消");
                    stepStatusText.setTextColor(getResources().getColor(R.color.red));
                    stepTipText.setText("买家的退货申请已取消！");
                    bindContactBuyerButton();
                    break;
                case "5":
                    progressLabel.setText("退货进度");
                    stepNumberText.setText("5");
                    stepNumberText.setBackgroundResource(R.drawable.sel_com_icon);
                    stepTimeText.setText(refundDetails.getRefund_process().getOperate_time());
                    stepTimeText.setVisibility(View.VISIBLE);
                    stepStatusText.setText("退货完成");
                    stepStatusText.setTextColor(getResources().getColor(R.color.green));
                    stepTipText.setText("买家的退货已完成，如有疑问请拨打400-000-0000！");
                    bindContactBuyerButton();
                    break;
            }
        }
    }

    /**
     * Seller setup for a request still awaiting the seller. The contact button gets a transparent
     * background, a red label and a different phone icon, unlike the filled white-label style the
     * other binders use. The deal button's label, icon and listener depend on state_id: "21" or
     * "31" give refund handling with RefundDealClickListener, "22" or "32" give return handling
     * with ReturnDealClickListener, and any other id leaves dealButton untouched.
     */
    private void bindPendingActions() {
        contactLabel.setText("联系买家");
        contactLabel.setTextColor(getResources().getColor(R.color.red));
        Drawable icon = getResources().getDrawable(R.drawable.sel_pho_icon);
        // setCompoundDrawables draws nothing for a Drawable without bounds, so each icon is first
        // sized to its intrinsic width and height.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        contactLabel.setCompoundDrawables(icon, null, null, null);
        contactButton.setBackgroundResource(R.drawable.selector_transparency);
        // The buyer is reached through the receive-address phone, the same number shown in
        // receiverPhoneText.
        contactButton.setOnClickListener(new CallClickListener(RefundDetailsActivity.this,
                refundDetails.getReceive_address().getMob_phone()));

        // Repeats the state_id grouping of the status dispatch, so the deal button always matches
        // the refund or return binder that called this method.
        String stateId = refundDetails.getState_id();
        if ("21".equals(stateId) || "31".equals(stateId)) {
            dealLabel.setText("处理退款");
            dealLabel.setTextColor(getResources().getColor(R.color.colorWhite));
            Drawable icon2 = getResources().getDrawable(R.drawable.sel_refund_icon);
            icon2.setBounds(0, 0, icon2.getIntrinsicWidth(), icon2.getIntrinsicHeight());
            dealLabel.setCompoundDrawables(icon2, null, null, null);
            dealButton.setBackgroundResource(R.drawable.refund_deal_background);
            dealButton.setOnClickListener(new RefundDealClickListener(RefundDetailsActivity.this));
        } else if ("22".equals(stateId) || "32".equals(stateId)) {
            dealLabel.setText("处理退货");
            dealLabel.setTextColor(getResources().getColor(R.color.colorWhite));
            Drawable icon3 = getResources().getDrawable(R.drawable.sel_dea_icon);
            icon3.setBounds(0, 0, icon3.getIntrinsicWidth(), icon3.getIntrinsicHeight());
            dealLabel.setCompoundDrawables(icon3, null, null, null);
            dealButton.setBackgroundResource(R.drawable.refund_deal_background);
            dealButton.setOnClickListener(new ReturnDealClickListener(RefundDetailsActivity.this));
        }
    }

    /**
     * Hides the deal button and turns contactButton into a filled contact-buyer button built with
     * the receive-address phone number.
     */
    private void bindContactBuyerButton() {
        dealButton.setVisibility(View.GONE);
        contactLabel.setText("联系买家");
        contactLabel.setTextColor(getResources().getColor(R.color.colorWhite));
        Drawable icon = getResources().getDrawable(R.drawable.sel_pho_write);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        contactLabel.setCompoundDrawables(icon, null, null, null);
        contactButton.setBackgroundResource(R.drawable.refund_deal_background);
        contactButton.setOnClickListener(new CallClickListener(RefundDetailsActivity.this,
                refundDetails.getReceive_address().getMob_phone()));
    }

    /**
     * Hides the deal button and turns contactButton into a customer-service button. Its number is
     * a fixed string, not a value from the response, so it stays the same for every request.
     */
    private void bindContactServiceButton() {
        dealButton.setVisibility(View.GONE);
        contactLabel.setText("联系客服");
        contactLabel.setTextColor(getResources().getColor(R.color.colorWhite));
        Drawable icon = getResources().getDrawable(R.drawable.sel_cus_icon);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        contactLabel.setCompoundDrawables(icon, null, null, null);
        contactButton.setBackgroundResource(R.drawable.refund_deal_background);
        contactButton.setOnClickListener(new CallClickListener(RefundDetailsActivity.this,
                "4000000000"));
    }

    /**
     * Buyer-side contact button: same style as the contact-buyer button, but built with
     * seller_connect_tel from the response instead of the address phone.
     */
    private void bindContactSellerButton() {
        dealButton.setVisibility(View.GONE);
        contactLabel.setText("联系卖家");
        contactLabel.setTextColor(getResources().getColor(R.color.colorWhite));
        Drawable icon = getResources().getDrawable(R.drawable.sel_pho_write);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        contactLabel.setCompoundDrawables(icon, null, null, null);
        contactButton.setBackgroundResource(R.drawable.refund_deal_background);
        contactButton.setOnClickListener(new CallClickListener(RefundDetailsActivity.this,
                refundDetails.getSeller_connect_tel()));
    }

    /**
     * Starts the first load and subscribes to RefreshEvent. onDestroy makes the single matching
     * unregister, so init should run once per instance.
     */
    protected void init() {
        loadData();
        EventBus.getDefault().register(RefundDetailsActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops refresh events from reaching this activity and reloading views
        // after it is destroyed.
        EventBus.getDefault().unregister(RefundDetailsActivity.this);
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread naming, so
     * loadData can touch views directly. An event with refresh false is ignored.
     */
    public void onEventMainThread(RefreshEvent event) {
        if (event.refresh) {
            loadData();
        }
    }

    /**
     * Hides the content and error views while a request is in flight; loadData calls this before
     * every fetch, including refreshes.
     */
    private void showLoading() {
        contentScroll.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
    }

    /**
     * Final and package-private, so classes in this package can reveal the filled content;
     * bindDetails does not call it itself.
     */
    final void showDetails() {
        contentScroll.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
    }

    /**
     * Hides both the content and the spinner. loadData uses this when demandId is null, and
     * package-level classes can also call it.
     */
    final void showError() {
        contentScroll.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Always shows the loading view first, then either fails fast on a null demandId or starts the
     * request for the current role. A role that is neither buyer nor seller starts no request, so
     * the loading view stays visible.
     */
    private void loadData() {
        showLoading();
        if (demandId == null) {
            showError();
            return;
        }
        // Plain and authenticated buyers share the buyer endpoint; this grouping matches
        // bindStatusByRole, so the status binder used always corresponds to the endpoint that was
        // queried.
        switch (UserSession.getRole()) {
            case UserSession.ROLE_BUYER:
            case UserSession.ROLE_AUTHENTICATED_BUYER:
                // load buyer details
                fetchBuyerDetail();
                break;
            case UserSession.ROLE_SELLER:
                // load seller details
                fetchSellerDetail();
                break;
        }
    }

    /**
     * Buyer request with only demandId; the response goes to a BuyerDetailCallback built with this
     * activity.
     */
    private void fetchBuyerDetail() {
        new ApiRequest2()
                .url("https://api.carparts.example/AppBV3/Buyer/getBuyerRefundOrderDetail.html")
                .param("demandId", demandId)
                .execute(new BuyerDetailCallback(RefundDetailsActivity.this));
    }

    /**
     * Seller request also sends the seller's id from UserSession.getUserId, so the same demandId
     * is looked up in the current seller's context.
     */
    private void fetchSellerDetail() {
        new ApiRequest2()
                .url("https://api.carparts.example/AppBV3/Buyer/getSellerRefundOrderDetail.html")
                .param("sellerId", UserSession.getUserId())
                .param("demandId", demandId)
                .execute(new SellerDetailCallback(RefundDetailsActivity.this));
    }

    /**
     * Does nothing unless refundDetails and both its refund_process and receive_address are
     * present. This guard lets the status binders and contact buttons call getRefund_process and
     * getReceive_address without their own null checks. It does not change which page view is
     * visible.
     */
    final void bindDetails() {
        if (refundDetails == null) {
            return;
        }
        final RefundOrderDetailsProgress progress = refundDetails.getRefund_process();
        final RefundOrderDetailsAddress address = refundDetails.getReceive_address();
        if (progress == null || address == null) {
            return;
        }
        // The toolbar title comes from the server's state name rather than from the local state_id
        // mapping.
        toolbar.setTitle(progress.getRefund_state_name());
        orderNumberText.setText("求购编号：" + refundDetails.getDemand_number());
        receiverNameText.setText(address.getTrue_name());
        receiverPhoneText.setText(address.getMob_phone());
        receiverAddressText.setText(address.getAddress_info());
        sellerNameText.setText(refundDetails.getSeller_name());
        demandTitleText.setText(refundDetails.getDemand_title());
        areaText.setText(refundDetails.getArea_province());
        carBrandText.setText(refundDetails.getCar_brand_name());
        orderPriceText.setText(refundDetails.getOrder_price());
        payModeText.setText(refundDetails.getPay_mode());
        goodsPriceText.setText(refundDetails.getOrder_price());
        // The subsidy is shown as a deduction by prefixing a minus sign to the server value, e.g.
        // "12.00" is shown as "-12.00".
        subsidyPriceText.setText("-" + refundDetails.getSubsidy_price());
        totalFeeText.setText(refundDetails.getTotal_fee());

        // The avatar is loaded from the member_avatar string parsed as a Uri and handed to the
        // Drawee view.
        Uri avatarUri = Uri.parse(refundDetails.getMember_avatar());
        avatarView.setImageURI(avatarUri);

        // Each listener is built with this activity, so the clicks work from the current
        // refundDetails.
        viewOrderText.setOnClickListener(new HeaderClickListener(RefundDetailsActivity.this));
        addressLayout.setOnClickListener(new AddressClickListener(RefundDetailsActivity.this));
        sellerLayout.setOnClickListener(new SellerClickListener(RefundDetailsActivity.this));

        // Runs last and on every reload, overwriting the step views and both bottom buttons for
        // the current role and state.
        bindStatusByRole();
    }

    /**
     * Plain and authenticated buyers get the buyer wording; any other role binds no status, so the
     * step views keep their current values.
     */
    private void bindStatusByRole() {
        switch (UserSession.getRole()) {
            case UserSession.ROLE_BUYER:
            case UserSession.ROLE_AUTHENTICATED_BUYER:
                // bind buyer status
                bindBuyerStatusById();
                break;
            case UserSession.ROLE_SELLER:
                // bind seller status
                bindSellerStatusById();
                break;
        }
    }

    /**
     * State ids "21" and "31" are refund requests and "22" and "32" are return requests. Any other
     * or null id binds no step and no buttons.
     */
    private void bindBuyerStatusById() {
        String stateId = refundDetails.getState_id();
        if (stateId != null) {
            switch (stateId) {
                case "21":
                case "31":
                    // bind buyer refund state
                    bindBuyerRefundState();
                    break;
                case "22":
                case "32":
                    // bind buyer return state
                    bindBuyerReturnState();
                    break;
            }
        }
    }

    /**
     * Same state_id grouping as the buyer dispatch, routed to the seller binders so the seller
     * sees actions and wording for the other side of the request.
     */
    private void bindSellerStatusById() {
        String stateId = refundDetails.getState_id();
        if (stateId != null) {
            switch (stateId) {
                case "21":
                case "31":
                    // bind seller refund state
                    bindSellerRefundState();
                    break;
                case "22":
                case "32":
                    // bind seller return state
                    bindSellerReturnState();
                    break;
            }
        }
    }
}
