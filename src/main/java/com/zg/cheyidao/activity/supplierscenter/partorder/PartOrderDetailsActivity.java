/*
 * Shows one parts order and the actions available to the signed-in role. init sets the contact
 * label and handler; getDetail then posts the order id to a seller or buyer endpoint chosen by
 * UserSession.isSeller. setDetail fills every view and rebuilds the commit and refund buttons from
 * the order state. Each action screen is started for result with request code 1, and a RESULT_OK
 * return refetches the detail so the buttons match the new state.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.StringUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.bean.bean.PartOrderBuyerDetail;
import com.zg.cheyidao.bean.bean.PartOrderDetailBuyerMain;
import com.zg.cheyidao.bean.bean.PartOrderDetailSellerMain;
import com.zg.cheyidao.util.UserSession;

/**
 * 配件订单详情：卖家确认价格、发货、处理退款、回复评价；买家付款、申请退款/退货、查看退款
 */
public class PartOrderDetailsActivity extends BaseActivity {

    LinearLayout llPartorderNote;
    RelativeLayout rlOrderNoteDetail;
    TextView tvOrderShippingfee;
    RelativeLayout btnPartorderdetailEnsureprice;
    LinearLayout llPartorderSend;
    TextView tvCommodityOrderPhone;
    TextView tvPartorderConnect;
    RelativeLayout rlOrderNote;
    TextView tvOrderDetailName;
    TextView tvCommodityGoodTotal;
    TextView tvOrderBuynum;
    TextView tvCommodityGoodTotalNum;
    TextView tvOrderDetailNote;
    RelativeLayout partorderWarning;
    RelativeLayout rlPartOrderShipfee;
    TextView tvOrderShippingcompanyy;
    TextView tvPartorderBtnRefund;
    ImageView imgCommodityGood;
    TextView tvPartorderdetailPrice;
    TextView tvCommodityTotalGoodNum;
    TextView tvOrderShippingcode;
    TextView tvPartorderWarning;
    TextView tvCommodityOrderAddress;
    TextView tvCommodityGood;
    TextView tvPartorderBtnCommit;
    RelativeLayout rlPartorderConnect;
    LinearLayout llPartorderdetailBottom;
    TextView tvCommodityGoodrate;
    LinearLayout llPartorderMain;
    RelativeLayout btnPartorderdetailRefund;

    /**
     * orderState only seeds the warning text before the fetch. orderStateValue is overwritten from
     * each fetched detail and passed on when the buyer applies for a refund.
     */
    String orderStateValue;
    String orderId;
    String roleType;
    String orderState;

    /**
     * Null until the first response arrives. The contact click checks it, so an early tap does
     * nothing.
     */
    private PartOrderBuyerDetail detail;

    void init() {
        // This text is temporary; setDetail replaces it with the server's state name.
        tvPartorderWarning.setText(orderState);
        tvPartorderConnect.setText(UserSession.isSeller() ? "联系买家" : "联系商家");
        rlPartorderConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    // A seller calls the buyer's mobile number; a buyer calls the store phone.
                    call(UserSession.isSeller() ? detail.getMob_phone() : detail.getStore_tel());
                }
            }
        });
        getDetail();
    }

    /**
     * Both branches feed the same setDetail, so the seller and buyer responses must both hand a
     * PartOrderBuyerDetail out of getData.
     */
    private void getDetail() {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        if (UserSession.isSeller()) {
            HttpClient.post("https://api.partsorders.example/AppService/Service/getMySellOrderDetail.html", params, new HttpHandler<PartOrderDetailSellerMain>() {
                @Override
                public void onSuccess(PartOrderDetailSellerMain result) {
                    setDetail(result.getData());
                }
            });
        } else {
            HttpClient.post("https://api.partsorders.example/AppService/Service/getMyOrderDetail.html", params, new HttpHandler<PartOrderDetailBuyerMain>() {
                @Override
                public void onSuccess(PartOrderDetailBuyerMain result) {
                    setDetail(result.getData());
                }
            });
        }
    }

    private void setDetail(final PartOrderBuyerDetail detail) {
        // Kept so the contact handler always reads the latest fetched detail.
        this.detail = detail;
        orderStateValue = detail.getOrder_state();
        tvPartorderWarning.setText(detail.getOrder_state_name());
        ImageUtil.displayImage(detail.getGoods_image_url(), imgCommodityGood);
        tvCommodityGood.setText(detail.getGoods_name());
        tvPartorderdetailPrice.setText("¥" + detail.getGoods_price());
        tvOrderBuynum.setText("x" + detail.getGoods_num());
        tvCommodityGoodrate.setText(detail.getGeval_content());
        tvOrderShippingfee.setText("运费：¥" + detail.getShipping_fee());
        tvCommodityTotalGoodNum.setText("共" + detail.getGoods_num() + "件商品");
        tvCommodityGoodTotal.setText("合计：");
        tvCommodityGoodTotalNum.setText("¥" + detail.getOrder_amount());
        tvOrderDetailName.setText(detail.getTrue_name());
        tvCommodityOrderPhone.setText(detail.getMob_phone());
        tvCommodityOrderAddress.setText(detail.getAddress());
        // The shipping block appears only once a shipping code exists; an unshipped order with an
        // empty code hides it.
        llPartorderSend.setVisibility(StringUtil.isEmpty(detail.getShipping_code()) ? View.GONE : View.VISIBLE);
        tvOrderShippingcompanyy.setText(detail.getShipping_name());
        tvOrderShippingcode.setText(detail.getShipping_code());
        // The note block likewise appears only when the order carries a message.
        llPartorderNote.setVisibility(StringUtil.isEmpty(detail.getOrder_message()) ? View.GONE : View.VISIBLE);
        tvOrderDetailNote.setText(detail.getOrder_message());
        // Both buttons are rebuilt on every fetch, replacing their earlier click listeners, so the
        // handlers always capture the newest detail and state.
        setCommit(detail);
        setRefund(detail);
    }

    /**
     * 主按钮：卖家 50 确认价格、20 发货、有评价未回复时回复评价；买家 10 付款
     */
    private void setCommit(final PartOrderBuyerDetail detail) {
        final String state = detail.getOrder_state();
        // text stays null when no action applies, and that null hides the button.
        String text = null;
        if (UserSession.isSeller()) {
            if ("50".equals(state)) {
                text = "确认价格";
            } else if ("20".equals(state)) {
                text = "立即发货";
            } else if (!StringUtil.isEmpty(detail.getGeval_id()) && StringUtil.isEmpty(detail.getGeval_explain())) {
                text = "回复评价";
            }
        } else if ("10".equals(state)) {
            text = "立即付款";
        }
        btnPartorderdetailEnsureprice.setVisibility(text == null ? View.GONE : View.VISIBLE);
        tvPartorderBtnCommit.setText(text);
        // The handler repeats the state checks, so its branch order must match the one above. Any
        // buyer tap goes to payment, which is reachable only in state 10 because the button is
        // otherwise hidden.
        btnPartorderdetailEnsureprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isSeller()) {
                    PayActivity_.intent(PartOrderDetailsActivity.this).orderId(detail.getOrder_id()).goodsName(detail.getGoods_name())
                            .goodsNum(detail.getGoods_num()).payPrice(detail.getOrder_amount()).startForResult(1);
                } else if ("50".equals(state)) {
                    OrderPriceActivity_.intent(PartOrderDetailsActivity.this).orderId(detail.getOrder_id()).goodsId(detail.getGoods_id())
                            .number(detail.getGoods_num()).startForResult(1);
                } else if ("20".equals(state)) {
                    PartOrderSendGoodsActivity_.intent(PartOrderDetailsActivity.this).orderId(detail.getOrder_id()).startForResult(1);
                } else {
                    PartOrderRepeatActivity_.intent(PartOrderDetailsActivity.this).evalId(detail.getGeval_id())
                            .orderId(detail.getOrder_id()).startForResult(1);
                }
            }
        });
    }

    /**
     * 退款按钮：有退款单时查看/处理退款；买家在待发货(退款)、待收货(退货)时可申请
     */
    private void setRefund(final PartOrderBuyerDetail detail) {
        // An existing refund id takes priority over applying, and it is the only way a seller sees
        // this button.
        final boolean hasRefund = !StringUtil.isEmpty(detail.getRefund_id());
        // Buyers may apply only in state 20 or 30. For example, a buyer in state 30 without a
        // refund sees the return label.
        boolean canApply = !UserSession.isSeller() && ("20".equals(detail.getOrder_state()) || "30".equals(detail.getOrder_state()));
        btnPartorderdetailRefund.setVisibility(hasRefund || canApply ? View.VISIBLE : View.GONE);
        if (hasRefund) {
            tvPartorderBtnRefund.setText("查看退款");
        } else {
            // Any state other than 20 gets the return label. That matters only when the button is
            // visible, which for applying means state 30.
            tvPartorderBtnRefund.setText("20".equals(detail.getOrder_state()) ? "申请退款" : "申请退货");
        }
        btnPartorderdetailRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasRefund) {
                    OrderRefundActivity_.intent(PartOrderDetailsActivity.this).orderId(detail.getOrder_id()).refundId(detail.getRefund_id())
                            .reason(detail.getRefund_reason()).refundState(detail.getRefund_state())
                            .sysrefundState(detail.getSys_refund_state()).company(detail.getShipping_name()).startForResult(1);
                } else {
                    // The latest fetched state is passed to the application screen along with the
                    // order id.
                    OrderWriteRefundActivity_.intent(PartOrderDetailsActivity.this).orderId(detail.getOrder_id())
                            .orderStateValue(orderStateValue).startForResult(1);
                }
            }
        });
    }

    private void call(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // An empty number gives an information-only dialog with a single button and no dialing.
        if (StringUtil.isEmpty(phone)) {
            builder.setTitle("暂无数据").setPositiveButton("确定", null);
        } else {
            builder.setTitle("呼叫： " + phone).setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call itself.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                        }
                    });
        }
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers a refetch without checking the request code; every launch in this
        // class uses code 1.
        if (resultCode == RESULT_OK) {
            getDetail();
        }
    }
}
