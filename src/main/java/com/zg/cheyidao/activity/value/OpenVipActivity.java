/*
 * Runs the membership payment screen: choosing a payment method, collecting optional invoice
 * details and submitting a membership record. Invoice details come from the edit screen via
 * startForResult(1) and land in onActivityResult, which fills the four invoice TextViews. Pressing
 * pay sends those texts, together with vipLevel and vipFee, to the record endpoint. The request
 * callbacks hold this activity, and payment outcomes arrive through the three PayCallback methods,
 * which close the loading dialog. payType, set by onPayTypeSelected, decides which order request
 * requestPayOrder sends.
 */
package com.zg.cheyidao.activity.value;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.utils.WeChatUtils;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.pay.PayCallback;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class OpenVipActivity extends BaseActivity implements PayCallback {
    /**
     * Values stored in payType. The default of 0 selects ALI_PAY before any radio button is
     * tapped.
     */
    final static int ALI_PAY = 0;
    final static int WD_PAY = 1;
    private int payType = 0;

    /**
     * vipLevel, vipFee and orderNumber are sent as request parameters. They are assigned nowhere
     * in this class.
     */
    String vipLevel;
    String vipFee;
    //订单号
    String orderNumber;

    ImageView alipayIcon;

    ImageView weixinIcon;

    Button payButton;

    TextView editApplyText;
    TextView invoiceAuthorText;
    TextView invoiceAddressText;
    TextView invoiceTitleText;
    TextView invoicePhoneText;

    ImageView openVipIcon ;
    LinearLayout applyInfoLayout ;

    LoadingDialog loadingDialog;
    /**
     * Posts orderNumber with orderType "vip" to fetch a trade number. OutTradeNoAlipayCallback
     * handles the reply.
     */
    private void requestAlipayOrder() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("orderId", orderNumber);
        requestParams.put("orderType", "vip");
        newRequest().url("http://api.service.example/AppBV3/Buyer/getOutTradeNo.html").params(requestParams).post(new OutTradeNoAlipayCallback(this));
    }

    private void requestWeixinOrder(){
        // With no WeChat installed, no request is sent and only a toast is shown.
        if(WeChatUtils.isWeChatInstalled(this)) {
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("orderId", orderNumber);
            requestParams.put("orderType", "vip");
            newRequest().url("http://api.service.example/AppBV3/Buyer/getOutTradeNo.html").params(requestParams).post(new OutTradeNoWeixinCallback(this));
        }else {
            ToastUtil.show("需要安装微信才能继续支付");
        }
    }

    private void loadVipRecord() {
        // Uses type "1", the same value submitVipRecord sends.
        newRequest().url("http://api.service.example/AppBV3/Buyer/getMemberVipRecord.html").param("type","1").get(new LoadVipRecordCallback(this));
    }

    /**
     * Every invoice text is sent even when empty. Only isInvoice tells the server whether the
     * details count.
     */
    private void submitVipRecord() {
        Map<String,String> requestParams = new HashMap<>();
        requestParams.put("type","1");
        requestParams.put("orderNumber",orderNumber);

        // True only when all four invoice texts are empty. For example, a filled phone alone makes
        // it false, and isInvoice becomes "1".
        boolean isVip = StringUtil.isEmpty(invoiceAuthorText.getText().toString())
                &&StringUtil.isEmpty(invoicePhoneText.getText().toString())
                &&StringUtil.isEmpty(invoiceAddressText.getText().toString())
                &&StringUtil.isEmpty(invoiceTitleText.getText().toString());

        requestParams.put("isInvoice", isVip?"0":"1");
        requestParams.put("invoiceAuthor",invoiceAuthorText.getText().toString());
        requestParams.put("mobile",invoicePhoneText.getText().toString());
        requestParams.put("address",invoiceAddressText.getText().toString());
        requestParams.put("vipLevel",vipLevel);
        requestParams.put("vipFee",vipFee);
        requestParams.put("invoiceTitle",invoiceTitleText.getText().toString());
        newRequest().url("http://api.service.example/AppBV3/Buyer/saveMemberVipRecord.html")
                .params(requestParams).post(new SubmitVipRecordCallback(this));

    }


    /**
     * Sends the order request that matches payType. Any value other than the two constants sends
     * nothing.
     */
    final void requestPayOrder(){
        switch (payType) {
            case ALI_PAY:
                requestAlipayOrder();
                break;
            case WD_PAY:
                requestWeixinOrder();
                break;
            default:
                break;
        }

    }
    /**
     * Exactly one of the two icons stays visible to mark the chosen method. Any other view id
     * leaves payType unchanged but still reveals the pay button.
     */
    protected void onPayTypeSelected(View view) {
        switch (view.getId()) {
            case R.id.rb_alipay:
                payType = ALI_PAY;
                alipayIcon.setVisibility(View.VISIBLE);
                weixinIcon.setVisibility(View.GONE);
                break;
            case R.id.rb_weixin:
                payType = WD_PAY;
                alipayIcon.setVisibility(View.GONE);
                weixinIcon.setVisibility(View.VISIBLE);
                break;
        }
        // The pay button stays hidden until a payment method is tapped.
        payButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startForResult(1) in the two editor launchers. Leaving the editor
        // without submitting returns null data, so the invoice texts stay as they were.
        switch (requestCode) {
            case 1:
                if(data != null){
                    Bundle b = data.getExtras();
                    // Reads the bundle that the editor stores under "edit". The keys applier,
                    // mail, title and phone map onto the four invoice TextViews.
                    Bundle bundle = b.getBundle("edit");
                    invoiceAuthorText.setText(bundle.getString("applier"));
                    invoiceAddressText.setText(bundle.getString("mail"));
                    invoiceTitleText.setText(bundle.getString("title"));
                    invoicePhoneText.setText(bundle.getString("phone"));
                    // Shows the filled invoice block in its expanded state, matching the expanded
                    // branch of toggleApplyInfo.
                    openVipIcon.setVisibility(View.GONE);
                    editApplyText.setVisibility(View.VISIBLE);
                    applyInfoLayout.setVisibility(View.VISIBLE);

                }
                break;
        }
    }


    /**
     * Called from view binding, so the dialog exists before any PayCallback method touches it.
     */
    protected  void initPayDialog() {
        loadingDialog = new LoadingDialog(this);
        loadVipRecord();

    }





    /**
     * Dismisses the dialog only if it is showing, so calling this when it is closed does no harm.
     * Finishing then closes the screen.
     */
    @Override
    public void onPaySuccess() {
        if( loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(getResources().getString(R.string.pay_success));
        finish();
    }

    @Override
    public void onPayFail() {
        if( loadingDialog.isShowing())
            loadingDialog.dismiss();
        ToastUtil.show(getResources().getString(R.string.pay_fail));
        // Unlike success and pending, a failure keeps the screen open and re-enables the pay
        // button so the user can try again.
        payButton.setEnabled(true);
    }

    /**
     * A pending payment is handled like success for the screen: it shows its own message and
     * closes.
     */
    @Override
    public void onPayPending(){
        if( loadingDialog.isShowing())
            loadingDialog.dismiss();

        ToastUtil.show(getResources().getString(R.string.pay_on_time));
        finish();
    }

    /**
     * Pressing pay first saves the membership record. No order request is sent from here.
     */
    protected void onPayClicked() {
        submitVipRecord();
    }

    // 发票信息已填全时展开/收起，否则进入编辑页
    protected void toggleApplyInfo() {
        if(!StringUtil.isEmpty(invoiceTitleText.getText().toString())
                &&!StringUtil.isEmpty(invoiceAuthorText.getText().toString())
                &&!StringUtil.isEmpty(invoiceAddressText.getText().toString())
                &&!StringUtil.isEmpty(invoicePhoneText.getText().toString())){

            // isShown is true only when the layout and all its ancestors are visible. The two
            // branches flip the icon and the edit text opposite to the layout.
            if(applyInfoLayout.isShown()){
                openVipIcon.setVisibility(View.VISIBLE);
                editApplyText.setVisibility(View.GONE);
                applyInfoLayout.setVisibility(View.GONE);
            }else {
                openVipIcon.setVisibility(View.GONE);
                editApplyText.setVisibility(View.VISIBLE);
                applyInfoLayout.setVisibility(View.VISIBLE);
            }
        }else {
            // Passes the current texts, possibly partial, so the editor opens with them already
            // filled.
            EditApplyInfoActivity_.builderFor(this).
                    applierName(invoiceAuthorText.getText().toString()).
                    mailAddress(invoiceAddressText.getText().toString()).
                    applyTitle(invoiceTitleText.getText().toString()).
                    applyPhone(invoicePhoneText.getText().toString())
                    .startForResult(1);
        }
    }
    /**
     * Unlike toggleApplyInfo, this always opens the editor, whether or not the invoice details are
     * complete.
     */
    protected void openApplyEditor() {
        EditApplyInfoActivity_.builderFor(this).
                applierName(invoiceAuthorText.getText().toString()).
                mailAddress(invoiceAddressText.getText().toString()).
                applyTitle(invoiceTitleText.getText().toString()).
                applyPhone(invoicePhoneText.getText().toString())
                .startForResult(1);
    }
}
