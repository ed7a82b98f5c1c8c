/*
 * Shows the refund request for one order. A status banner takes its text, icon and background from
 * refund_state, the stated reason is shown, and a seller with a pending request also sees agree
 * and disagree buttons. init fetches the refund record once. setRefundInfo maps state "0" to
 * waiting for the seller, "1" to "4" to waiting for the platform, and "5" to done. Either button
 * posts handleRefund with handleType "1" or "2" and closes the screen on success.
 */
package com.zg.cheyidao.activity.account;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.RefundInfo;
import com.zg.cheyidao.bean.result.RefundInfoResult;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_need_check_refund)
public class NeedCheckRefundActivity extends BaseActivity {

    /**
     * Shown while the refund record is fetched.
     */
    private AwaitProgressBar progressBar;

    @Extra
    String orderId;

    @ViewById
    TextView tvRefundState;
    @ViewById
    TextView tvRefundInfo;
    @ViewById
    RelativeLayout rlRefundState;
    @ViewById
    LinearLayout llRefundBottomView;

    @AfterViews
    protected void init() {
        progressBar = new AwaitProgressBar(this);
        progressBar.setProgressText("获取退款信息...");
        // Fetched right after creating progressBar, because the handler's onStart shows it.
        getRefundInfo();
    }

    /**
     * 获取该需求订单的退款信息
     */
    private void getRefundInfo() {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        HttpClient.get("http://api.service.example/AppService/Service/getOneApplyRefund.html", params,
                new HttpHandler<RefundInfoResult>() {
            @Override
            public void onStart() {
                super.onStart();
                progressBar.show();
            }

            @Override
            public void onSuccess(RefundInfoResult refundInfoResult) {
                setRefundInfo(refundInfoResult.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Click({R.id.tv_agree_refund, R.id.tv_disagree_refund})
    protected void click(View view) {
        // Agree sends handleType "1" and disagree sends "2".
        switch (view.getId()) {
            case R.id.tv_agree_refund:
                handleRefund("1");
                break;
            case R.id.tv_disagree_refund:
                handleRefund("2");
                break;
        }
    }

    /**
     * 设置页面相关信息
     */
    private void setRefundInfo(RefundInfo refundInfo) {
        // The code is compared as a string with the literal first. A null or unknown code matches
        // no branch, so the banner keeps its layout defaults while the reason is still set.
        String stateCode = refundInfo.getRefund_state();
        if ("0".equals(stateCode)) {
            if (UserSession.isSeller()) {
                tvRefundState.setText("等待处理");
            } else {
                tvRefundState.setText("等待卖家确认");
            }
            // setCompoundDrawables draws only a drawable with bounds; getRefundStateDrawable sets
            // them.
            tvRefundState.setCompoundDrawables(getRefundStateDrawable(stateCode), null, null, null);
            rlRefundState.setBackgroundColor(getStateColor(stateCode));
        } else if ("1".equals(stateCode) || "2".equals(stateCode)
                || "3".equals(stateCode) || "4".equals(stateCode)) {
            tvRefundState.setText("等待平台处理");
            tvRefundState.setCompoundDrawables(getRefundStateDrawable(stateCode), null, null, null);
            rlRefundState.setBackgroundColor(getStateColor(stateCode));
        } else if ("5".equals(stateCode)) {
            tvRefundState.setText("退款完成");
            tvRefundState.setCompoundDrawables(getRefundStateDrawable(stateCode), null, null, null);
            rlRefundState.setBackgroundColor(getStateColor(stateCode));
        }
        tvRefundInfo.setText(refundInfo.getReason());
        // 卖家，并且退款申请等待处理的时候，才能够进行卖家审核
        if (UserSession.isSeller() && "0".equals(stateCode)) {
            llRefundBottomView.setVisibility(View.VISIBLE);
        } else {
            llRefundBottomView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据state状态获取对应的退款状态图标
     */
    private Drawable getRefundStateDrawable(String state) {
        // States "0" to "4" get the waiting icon. Any other value gets the finished icon, but
        // setRefundInfo calls this only from its matched branches.
        Drawable drawable;
        if ("0".equals(state) || "1".equals(state) || "2".equals(state)
                || "3".equals(state) || "4".equals(state)) {
            drawable = getResources().getDrawable(R.drawable.per_wait);
        } else {
            drawable = getResources().getDrawable(R.drawable.per_achieve);
        }
        // Without these bounds the icon would have zero size under setCompoundDrawables.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }


    /**
     * Uses the same grouping as the icon: "#fff9e3" for states "0" to "4", and "#eef7e1" for
     * everything else.
     */
    private int getStateColor(String state) {
        int color;
        if ("0".equals(state) || "1".equals(state) || "2".equals(state)
                || "3".equals(state) || "4".equals(state)) {
            color = Color.parseColor("#fff9e3");
        } else {
            color = Color.parseColor("#eef7e1");
        }
        return color;
    }

    /**
     * 处理退款申请
     */
    private void handleRefund(String state) {
        // No progress indicator is shown. The toast tells the seller the platform handles the next
        // step, and the screen closes only on success.
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("handleType", state);
        HttpClient.post("http://api.service.example/AppService/Service/handleRefund.html", params,
                new HttpHandler<Result>() {
            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("处理成功,请耐心等待平台处理");
                finish();
            }
        });
    }
}
