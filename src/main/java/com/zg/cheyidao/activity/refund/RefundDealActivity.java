/*
 * Lets a seller answer a refund or return request for one order. initViews labels the toolbar,
 * both buttons and the loading dialog from refundType. agreeRefund and disagreeRefund post the
 * typed reason and orderId to the same handleRefund endpoint and differ only in handleType and
 * callback. A subclass fills the fields from intent extras and layout lookups before initViews
 * runs, and all three methods do nothing while orderId is null.
 */
package com.zg.cheyidao.activity.refund;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.widget.LoadingDialog;

public class RefundDealActivity extends BaseActivity {

    protected RelativeLayout rootLayout2;

    protected Toolbar toolbar;

    protected TextView numberText;

    protected EditText contentEdit;

    protected Button agreeButton;

    protected Button disagreeButton;

    /**
     * While null, the screen is never set up and both actions are no-ops.
     */
    protected String orderId;

    /**
     * 1 selects refund wording and 2 selects return wording; any other value makes initViews
     * return early.
     */
    protected int refundType;

    LoadingDialog loadingDialog;

    protected void initViews() {
        if (orderId != null) {
            loadingDialog = new LoadingDialog(this);
            switch (refundType) {
                case 1:
                    toolbar.setTitle("退款处理");
                    agreeButton.setText("同意退款");
                    disagreeButton.setText("不同意退款");
                    loadingDialog.setMessage("正在处理退款");
                    break;
                case 2:
                    toolbar.setTitle("退货处理");
                    agreeButton.setText("同意退货");
                    disagreeButton.setText("不同意退货");
                    loadingDialog.setMessage("正在处理退货");
                    break;
                default:
                    // Unknown types leave here after loadingDialog exists, so the toolbar, the
                    // text watcher and the root visibility are never set up.
                    return;
            }
            initToolbar();
            contentEdit.addTextChangedListener(new ContentWatcher(this));
            // The content is shown only after a recognized type has set every label.
            rootLayout2.setVisibility(View.VISIBLE);
        }
    }

    protected void disagreeRefund() {
        if (orderId != null) {
            String handleReason = contentEdit.getText().toString();
            // A reason that StringUtil reports empty gets an error on the field and focus, and no
            // request is sent.
            if (StringUtil.isEmpty(handleReason)) {
                contentEdit.requestFocus();
                contentEdit.setError("请填写理由");
            } else {
                // handleType "2" marks a refusal, and DisagreeCallback receives the response.
                new ApiRequest2()
                        .url("http://api.shop.example/AppBV3/Buyer/handleRefund.html")
                        .param("orderId", orderId)
                        .param("handleType", "2")
                        .param("sellerReason", handleReason)
                        .post(new DisagreeCallback(this));
            }
        }
    }

    protected void agreeRefund() {
        if (orderId != null) {
            String handleReason = contentEdit.getText().toString();
            if (StringUtil.isEmpty(handleReason)) {
                contentEdit.requestFocus();
                contentEdit.setError("请填写理由");
            } else {
                // This is the same request as in disagreeRefund, except with handleType "1" and
                // AgreeCallback.
                new ApiRequest2()
                        .url("http://api.shop.example/AppBV3/Buyer/handleRefund.html")
                        .param("orderId", orderId)
                        .param("handleType", "1")
                        .param("sellerReason", handleReason)
                        .post(new AgreeCallback(this));
            }
        }
    }

}
