/*
 * Payment screen for one order: it shows the payable total passed in as an extra and lets the user
 * toggle Alipay as the payment method. The pay button asks the server for an out-trade number for
 * this order. Once the server returns it, and only if a method was chosen, PayHelper starts the
 * payment with the goods name, count and price extras. PayHelper reports back through the three
 * PayCallback methods. Each of those shows a toast, sets RESULT_OK and closes the screen.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.result.OutTradeResult;
import com.zg.cheyidao.pay.PayCallback;
import com.zg.cheyidao.pay.PayHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pay)
public class PayActivity extends BaseActivity implements PayCallback {

    @Extra
    String orderId;

    @Extra
    String goodsName;

    @Extra
    String goodsNum;

    @Extra
    String payPrice;

    @Extra
    String paySn;

    @ViewById
    TextView tvTotalFee;

    @ViewById
    ImageView imgPaySelect;

    @ViewById
    LinearLayout llalipay;

    @ViewById
    Button btnPay;


    /**
     * Filled from the getOutTradeNo response just before PayHelper is called.
     */
    private String outTradeNo;
    /**
     * Null until the Alipay row is first tapped, then toggles between "alipay" and "".
     */
    private String payMethod;

    @AfterViews
    void init() {

         tvTotalFee.setText("¥ "+payPrice);
    }

    /**
     * The request is sent even when no method is selected. The check happens only after a reply
     * with result 1 arrives, and then a toast asks the user to choose a method. Replies with any
     * other result code do nothing.
     */
    private void getInfo() {
        final RequestParams requestParams = new RequestParams();
        requestParams.put("memberId", UserUtil.getUserId(getApplicationContext()));
        requestParams.put("orderId", orderId);
        requestParams.put("orderType", "product");
        requestParams.put("addressId", "0");

        HttpClient.post("https://api.shop.example/AppService/Service/getOutTradeNo.html", requestParams, new HttpHandler<OutTradeResult>() {
            @Override
            public void onSuccess(OutTradeResult outTradeResult) {
                if (outTradeResult.getResult() == 1) {
                    outTradeNo = outTradeResult.getData();
                    if (!StringUtil.isEmpty(payMethod))
                        PayHelper.getHelper().pay(PayActivity.this, outTradeNo, goodsName, goodsNum, payPrice);
                    else
                        ToastUtil.show("请选择支付方式");
                }
            }
        });
    }

    /**
     * Uses the visibility of the check mark as the selection state: tapping hides or shows it and
     * sets payMethod to match. Both the image and the visibility are changed together.
     */
    public void llalipay(View view) {
        switch (view.getId()) {
            case R.id.llalipay:
                if (imgPaySelect.isShown()) {
                    imgPaySelect.setVisibility(View.GONE);
                    payMethod = "";
                    imgPaySelect.setImageResource(R.drawable.color_white);
                } else {
                    imgPaySelect.setVisibility(View.VISIBLE);
                    payMethod = "alipay";
                    imgPaySelect.setImageResource(R.drawable.per_hook);
                }
                break;
        }
    }


    public void btnPay(View view) {

        getInfo();

    }

    /**
     * All three outcomes return the same RESULT_OK code to the caller; only the toast text tells
     * them apart.
     */
    @Override
    public void onPaySuccess() {
        Toast.makeText(this, getResources().getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayFail() {
        Toast.makeText(this, getResources().getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayPending() {
        Toast.makeText(this, getResources().getString(R.string.pay_on_time), Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

}
