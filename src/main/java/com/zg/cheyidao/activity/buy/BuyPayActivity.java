/*
 * Drives the payment screen for a demand order. initView loads the pre-pay order and registers a
 * receiver for the wxpay broadcast action. The demand, the selected ticket and otherDeduction
 * together feed refreshPayPrice and refreshTicketView. Tapping the ticket row starts a member-auth
 * request, and tapping pay requests an out-trade number for the checked pay method, with the
 * selected ticket's record id attached. Payment outcomes arrive through the PayCallback methods:
 * each broadcasts a status, and success or pending also post bus events and close the screen.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.AuthInfo;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.Ticket;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.pay.PayCallback;
import com.zg.cheyidao.utils.SignUtils;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.utils.WeChatUtils;
import com.zg.cheyidao.widget.ActionPopupWindow;
import com.zg.cheyidao.widget.LoadingDialog;
import com.zg.cheyidao.widget.recyclerview.WrapRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 需求支付
 */
public class BuyPayActivity extends BaseActivity implements PayCallback {
    /**
     * View fields are assigned by the subclass's onViewChanged before initView runs, so they stay
     * null until the layout is set.
     */
    TextView totalPriceText;
    TextView nameText;
    TextView phoneText;
    TextView addressText;
    TextView ticketTitleText;
    TextView elecTicketTitleText;
    RadioGroup payMethodGroup;
    TextView payButton;
    RadioButton alipayRadio;
    TextView elecTicketTipText;
    TextView elecTotalPriceTipText;
    TextView elecTicketText;
    LinearLayout addressLayout;

    /**
     * Created in initView and dismissed in onResume, onStop and onDestroy when it is showing.
     */
    LoadingDialog loadingDialog;
    ActionPopupWindow ticketPopup;
    /**
     * Registered in initView and unregistered in onDestroy, so the registration spans the
     * activity's lifetime.
     */
    private WxPayReceiver wxPayReceiver;

    /**
     * Set from the "orderId" intent extra by the subclass, and sent with the pre-pay order and
     * out-trade-number requests.
     */
    String orderId;

    /**
     * Subtracted as a whole amount from the fact pay price in refreshPayPrice.
     */
    int otherDeduction; // 其它抵扣

    /**
     * Passed to loadMemberAuth each time the ticket row is tapped.
     */
    int memberAuthType = 1;

    private int payMode = 2;

    List<Ticket> ticketList = new ArrayList<>();
    List<String> ticketNames = new ArrayList<>();

    /**
     * Must be set before refreshPayPrice, refreshTicketView or loadValidSubsidys is called,
     * because all three read it.
     */
    Demand demand;
    /**
     * Raw difference computed in refreshPayPrice, which can be negative; payPriceText holds the
     * display form clamped at zero.
     */
    Double payAmount;
    String payPriceText;
    /**
     * When set, it lowers the price in refreshPayPrice, locks the ticket row in refreshTicketView
     * and adds recordId to the out-trade-number request.
     */
    Ticket selectedTicket; // 已选择的抵用券


    /**
     * 验证会员身份
     */
    private void loadMemberAuth(int authType) {
        // The auth type is handed to the callback along with the activity; it is not sent as a
        // request parameter.
        newRequest().url("http://api.service.example/AppBV3/Buyer/getMemberAuth.html")
                .get(new MemberAuthCallback(this, authType));
    }

    /**
     * 显示认证提示弹窗
     */
    void showAuthDialog(AuthInfo authInfo) {
        // The negative button has no listener, so it only closes the dialog; the positive button
        // hands authInfo to GoAuthClickListener.
        new AlertDialog.Builder(this).setTitle("\u63d0\u793a")
                .setMessage("\u60a8\u7684\u8d26\u6237\u6682\u672a\u8ba4\u8bc1\uff0c\u4e0d\u53ef\u4f7f\u7528\u4f18\u60e0\u5238\uff0c\u60f3\u8981\u4f7f\u7528\u4f18\u60e0\u5238\uff1f")
                .setNegativeButton("\u6682\u4e0d\u4f7f\u7528\u4f18\u60e0\u5238", null)
                .setPositiveButton("\u53bb\u8ba4\u8bc1", new GoAuthClickListener(this, authInfo))
                .create()
                .show();
    }


    /**
     * 使用优惠券支付
     */
    void payWithCoupon(String outTradeNo) {
        // One timestamp is reused for payTime, the signature and the timestamp parameter, so all
        // three agree.
        long timeStamp = System.currentTimeMillis();

        Map<String, String> params = new HashMap<>();
        params.put("memberId", UserSession.getUserId());
        params.put("outTradeNo", outTradeNo);
        params.put("payStatus", "true");
        params.put("payMode", "coupon");
        params.put("payTime", String.valueOf(timeStamp));

        // 签名使用去掉域名后的接口路径
        params.put("sign", SignUtils.sign(params,
                "http://api.service.example/AppBV3/Buyer/payDemandOrder.html".replace("http://api.service.example", ""),
                timeStamp));

        // The signature is computed while the map holds only the five fields above; sign and
        // timestamp are put in afterwards, so neither is part of the signed input.
        params.put("timestamp", String.valueOf(timeStamp));
        // Uses a fresh ApiRequest2 rather than newRequest(), and the result goes to
        // CouponPayCallback.
        new ApiRequest2().url("http://api.service.example/AppBV3/Buyer/payDemandOrder.html")
                .params(params)
                .get(new CouponPayCallback(this));
    }

    /**
     * 显示优惠券选择弹窗
     */
    void showTicketPopup(List<? extends Object> ticketList) {
        // A new popup and list are built on every call, replacing any earlier popup.
        ticketPopup = null;
        View popupView = getLayoutInflater().inflate(R.layout.layout_pay_ticket, null);

        WrapRecyclerView ticketRecyclerView = (WrapRecyclerView) popupView.findViewById(R.id.lv_ticket_list);

        ticketPopup = new ActionPopupWindow(this, getWindow(), popupView, true);

        // 不使用优惠券
        TextView notUseTicket = (TextView) getLayoutInflater().inflate(R.layout.item_text, null);
        notUseTicket.setText("\u4e0d\u4f7f\u7528\u4f18\u60e0\u5238");
        // The "no ticket" header row sits above the list items.
        ticketRecyclerView.addHeaderView(notUseTicket);
        ticketRecyclerView.setState(WrapRecyclerView.State.NONE);
        ticketRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With a null or empty list, the popup holds only the header, which gets no click
        // listener, and no adapter is set.
        if (ticketList != null && ticketList.size() > 0) {
            // The type of the first entry decides for the whole list: Strings get
            // TicketNameAdapter and NoTicketNameClickListener, and anything else goes to
            // TicketAdapter.
            if (ticketList.get(0).getClass().equals(String.class)) { // ticket name
                notUseTicket.setOnClickListener(new NoTicketNameClickListener(this));
                ticketRecyclerView.setAdapter(new TicketNameAdapter(this, this, ticketList, R.layout.item_text));
            } else { // ticket
                notUseTicket.setOnClickListener(new NoTicketClickListener(this));
                ticketRecyclerView.setAdapter(new TicketAdapter(this, this, ticketList, R.layout.item_text));
            }
        }
    }

    /**
     * 获取支付交易号
     */
    private void requestOutTradeNo(int checkedId) {
        // Choosing WeChat without WeChat installed stops here with a toast, so no trade number is
        // requested.
        if (checkedId == R.id.rb_pay_method_wxpay && !WeChatUtils.isWeChatInstalled(this)) {
            ToastUtil.show("\u9700\u8981\u5b89\u88c5\u5fae\u4fe1\u624d\u80fd\u7ee7\u7eed\u652f\u4ed8");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("orderType", "need");
            // recordId is added only when a ticket is selected; otherwise the request carries just
            // orderId and orderType.
            if (selectedTicket != null) {
                params.put("recordId", selectedTicket.getRid());
            }
            // checkedId travels with OutTradeNoCallback, so the chosen pay method is known when
            // the trade number arrives.
            newRequest().url("http://api.service.example/AppBV3/Buyer/getOutTradeNo.html")
                    .params(params)
                    .post(new OutTradeNoCallback(this, checkedId));
        }
    }


    /**
     * 请求预支付订单信息
     */
    private void loadPrePayOrder() {
        newRequest().url("http://api.service.example/AppBV3/Buyer/getPrePayOrder.html")
                .param("orderId", orderId)
                .get(new PrePayOrderCallback(this));
    }

    /**
     * Three exclusive states are handled. A record id other than "0" means a subsidy is already
     * recorded on the demand. A non-null selectedTicket means a ticket was picked locally. With
     * neither, available subsidies are fetched instead of changing the view.
     */
    final void refreshTicketView() {
        if (!"0".equals(demand.getRecord_id())) { // 已使用补贴
            findViewById(R.id.rl_ticket_layout).setEnabled(false);
            ticketTitleText.setText(demand.getSubsidy_name());
            ticketTitleText.setTextColor(getResources().getColor(R.color.text_gray));
            ticketTitleText.setCompoundDrawables(null, null, null, null);
        } else if (selectedTicket != null) { // 已选择优惠券
            findViewById(R.id.rl_ticket_layout).setEnabled(false);
            // The label joins the ticket's view_minprice and view_price with fixed text, and the
            // disabled row stops the choice from being reopened.
            ticketTitleText.setText("\u6ee1" + selectedTicket.getView_minprice() + "\u51cf" + selectedTicket.getView_price());
            ticketTitleText.setTextColor(getResources().getColor(R.color.text_gray));
            ticketTitleText.setCompoundDrawables(null, null, null, null);
        } else { // 未使用补贴
            loadValidSubsidys();
        }
    }

    /**
     * 注册微信支付结果广播
     */
    private void registerWxPayReceiver() {
        wxPayReceiver = new WxPayReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Results only arrive if the sender broadcasts with this exact action string.
        filter.addAction("com.zg.cheyidao.intent.action.wxpay");
        registerReceiver(wxPayReceiver, filter);
    }

    /**
     * Example: fact price "120.50", ticket view_price "20" and otherDeduction 5 give payAmount
     * 95.5 and the text "¥95.50". If the deductions exceed the price, payAmount goes negative but
     * the text shows 0.00.
     */
    final void refreshPayPrice() {
        DecimalFormat df = new DecimalFormat("##0.00");
        // 实付款
        String factPrice = demand.getFact_pay_price();
        // 抵用券
        String ticketPrice = selectedTicket == null ? "0" : selectedTicket.getView_price();
        try {
            payAmount = Double.parseDouble(factPrice)
                    - Double.parseDouble(ticketPrice)
                    - otherDeduction;

            payPriceText = df.format(payAmount > 0.0 ? payAmount : 0.0);
            totalPriceText.setText("\u00a5" + payPriceText);
        } catch (Exception e) {
            ToastUtil.show("\u4ef7\u683c\u6709\u8bef\uff0c\u8bf7\u91cd\u8bd5");
            finish();
        }
    }

    /**
     * 获取有效补贴
     */
    private void loadValidSubsidys() {
        // minPrice is the demand's order price, and memberType is "1" for sellers and "0"
        // otherwise.
        newRequest().url("http://api.service.example/AppBV3/Buyer/getBuyerValidSubsidys.html")
                .param("minPrice", demand.getOrder_price())
                .param("type", "1")
                .param("memberType", UserSession.isSeller() ? "1" : "0")
                .get(new ValidSubsidysCallback(this));
    }

    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ticket_layout:
                loadMemberAuth(memberAuthType);
                break;
            case R.id.tv_pay: {
                int checkedId = payMethodGroup.getCheckedRadioButtonId();
                // NO_ID means no pay-method radio is checked, which gets a toast instead of a
                // request.
                if (checkedId == View.NO_ID) {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u4ed8\u6b3e\u65b9\u5f0f");
                    break;
                }
                requestOutTradeNo(checkedId);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        unregisterReceiver(wxPayReceiver);
    }

    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground, clearing any leftover loading
        // dialog and re-enabling the pay button.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        payButton.setEnabled(true);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called from the subclass's onViewChanged after the views are bound, so the dialog exists
     * before the first request is sent.
     */
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("\u52a0\u8f7d\u4e2d...");
        loadingDialog.setCancelable(false);
        loadPrePayOrder();
        registerWxPayReceiver();
    }

    @Override
    public void onPaySuccess() {
        ToastUtil.show(getResources().getString(R.string.pay_success));

        // Status 0 on the zfbpay action signals success; onPayFail sends -1 and onPayPending sends
        // -2.
        Intent broadcast = new Intent("com.zg.cheyidao.intent.action.zfbpay");
        broadcast.putExtra("status", 0);
        sendBroadcast(broadcast);

        // The same three bus events are posted for success and pending; failure posts none and
        // leaves the screen open.
        EventBus.getInstance().post(13, null);
        EventBus.getInstance().post(14, null);
        EventBus.getInstance().post(16, null);
        finish();
    }

    @Override
    public void onPayFail() {
        ToastUtil.show(getResources().getString(R.string.pay_fail));

        Intent broadcast = new Intent("com.zg.cheyidao.intent.action.zfbpay");
        broadcast.putExtra("status", -1);
        sendBroadcast(broadcast);
    }

    @Override
    public void onPayPending() {
        ToastUtil.show(getResources().getString(R.string.pay_on_time));

        Intent broadcast = new Intent("com.zg.cheyidao.intent.action.zfbpay");
        broadcast.putExtra("status", -2);
        sendBroadcast(broadcast);

        EventBus.getInstance().post(13, null);
        EventBus.getInstance().post(14, null);
        EventBus.getInstance().post(16, null);
        finish();
    }
}
