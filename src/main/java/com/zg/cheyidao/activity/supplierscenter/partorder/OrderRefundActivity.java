/*
 * Shows the state and reason of a refund request. While it waits for the seller, a seller can
 * agree to it or refuse it. init chooses the reason label from the company extra (empty means
 * refund, otherwise return). It sets the header colour, icon and text from sysrefundState "1" to
 * "4". Only in state "1" for a seller does it show the two buttons and wire them to the shared
 * listener ll. The listener posts the decision, and on result 1 shows a dialog whose button
 * returns RESULT_OK and finishes.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_refund)
public class OrderRefundActivity extends BaseActivity {
    /**
     * Replaced on every click; both callbacks dismiss whichever dialog the field holds when they
     * run.
     */
    ProgressDialog pd;
    @ViewById
    LinearLayout llOrderRefund;
    @ViewById
    RelativeLayout llAgreeRefund;
    @ViewById
    RelativeLayout llDisagressRefund;
    @ViewById
    LinearLayout rlRedundTitle;
    @ViewById
    TextView tvRefundTitle;
    @ViewById
    TextView tvCheckRefundTitle;
    @ViewById
    TextView tvResaon;

    @Extra
    String reason;
    @Extra
    String refundState;
    @Extra
    String refundId;
    @Extra
    String orderId;
    @Extra
    String sysrefundState;

    @Extra
    String company;

    /**
     * Shared by both decisions and created at the end of init; only the success callbacks use it,
     * after a click.
     */
    AlertDialog.Builder builder;

    /**
     * One listener for both buttons, dispatched by view id.
     */
    View.OnClickListener ll = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            pd = new ProgressDialog(OrderRefundActivity.this);
            switch (view.getId()) {
                case R.id.ll_agree_refund:
                    // Style 0 is ProgressDialog.STYLE_SPINNER.
                    pd.setProgressStyle(0);
                    pd.setMessage("加载中");
                    pd.show();
                    final RequestParams requestParams = new RequestParams();
                    requestParams.put("memberId", UserUtil.getUserId(getApplicationContext()));
                    requestParams.put("refundId", refundId);
                    // Agreeing sends sellerState 2 and returnType 2 with a fixed message; refusing
                    // sends 3 and 1.
                    requestParams.put("sellerState", 2);
                    requestParams.put("returnType", 2);
                    requestParams.put("sellerMessage", "我们同意退款");
                    HttpClient.post("http://api.partsmall.example/AppService/Service/doCheckOrderRefund.html", requestParams, new HttpHandler<Result>() {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            pd.dismiss();
                        }

                        @Override
                        public void onSuccess(Result result) {
                            // On any result other than 1, onFinish only closes the progress dialog
                            // and the screen stays as it was.
                            if (result.getResult() == 1) {
                                pd.dismiss();
                                // Not cancelable, so only the button closes it, and that button
                                // also sets RESULT_OK and finishes the activity.
                                builder.setMessage("已同意退款,请等待平台处理!").setCancelable(false).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }).create().show();

                            }
                        }
                    });
                    break;
                case R.id.ll_disagress_refund:
                    pd.setProgressStyle(0);
                    pd.setMessage("加载中");
                    pd.show();
                    final RequestParams requestParam = new RequestParams();
                    requestParam.put("memberId", UserUtil.getUserId(getApplicationContext()));
                    requestParam.put("refundId", refundId);
                    requestParam.put("sellerState", 3);
                    requestParam.put("returnType", 1);
                    requestParam.put("sellerMessage", "我们不同意退款");
                    HttpClient.post("http://api.partsmall.example/AppService/Service/doCheckOrderRefund.html", requestParam, new HttpHandler<Result>() {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            pd.dismiss();
                        }

                        @Override
                        public void onSuccess(Result result) {
                            if (result.getResult() == 1) {
                                pd.dismiss();
                                builder.setMessage("客服随后将介入退款处理，请稍等").setCancelable(false).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }).create().show();
                            }
                        }
                    });
                    break;
            }
        }
    };

    @AfterViews
    void init() {
        // StringUtil.isEmpty decides between the refund and the return wording.
        if (StringUtil.isEmpty(company)) {
            tvCheckRefundTitle.setText("退款原因");
        } else {
            tvCheckRefundTitle.setText("退货原因");
        }
        // A switch on a null String throws NullPointerException, so sysrefundState must be passed;
        // values outside "1" to "4" leave the header as the layout defines it.
        switch (sysrefundState) {
            case "1":
                rlRedundTitle.setBackgroundResource(R.color.warning_yellow);
                tvRefundTitle.setText("等待卖家确认");
                setDrawable(R.drawable.per_wait, tvRefundTitle);
                // The decision buttons are shown and wired only here, so in other states or for
                // buyers they stay hidden and inactive.
                if (UserSession.isSeller()) {
                    llOrderRefund.setVisibility(View.VISIBLE);
                    llAgreeRefund.setOnClickListener(ll);
                    llDisagressRefund.setOnClickListener(ll);
                }
                break;
            case "2":
                rlRedundTitle.setBackgroundResource(R.color.warning_yellow);
                tvRefundTitle.setText("等待平台处理");
                setDrawable(R.drawable.per_wait, tvRefundTitle);
                break;
            case "3":
                rlRedundTitle.setBackgroundResource(R.color.warning_yellow);
                tvRefundTitle.setText("等待平台处理");
                setDrawable(R.drawable.per_wait, tvRefundTitle);
                break;
            case "4":
                rlRedundTitle.setBackgroundResource(R.color.green);
                setDrawable(R.drawable.per_achieve, tvRefundTitle);
                tvRefundTitle.setText("退款完成");
                break;
        }
        // Created after the listeners are attached, which is fine because the builder is first
        // used in a network callback.
        builder = new AlertDialog.Builder(this);
        tvResaon.setText(reason);
    }

    /**
     * Bounds must be set before setCompoundDrawables, or the icon is not drawn; the drawable's
     * minimum size is used as its size.
     */
    public void setDrawable(int resId, TextView textView) {
        Drawable drawable = getResources().getDrawable(resId);// 给标签的Drawable设置大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
