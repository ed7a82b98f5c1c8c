/*
 * Lets a seller enter a unit price and a freight charge for an offer, shows the running totals as
 * the two fields are edited, and posts the confirmed price. The text watchers registered in init
 * feed setTotalPrice, which keeps priceStr, freightPriceStr and totalPriceStr in step with the
 * totals on screen. The confirm click runs checkFillInOk and then confirmOffer. confirmOffer sends
 * totalPriceStr as last computed by setTotalPrice, so it holds a value only once the price field
 * has been typed into.
 */
package com.zg.cheyidao.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.utils.TextUtil;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_confirm_offer)
public class ConfirmOfferActivity extends BaseActivity {
    @ViewById
    EditText etPayPrice;
    @ViewById
    EditText etPayFreight;
    @ViewById(R.id.tv_offer_total_price)
    TextView tvOfferTotalPrice;
    @ViewById(R.id.tv_total_price)
    TextView tvTotalPrice;
    @ViewById(R.id.tv_confirm_offer)
    TextView tvConfirmOffer;
    @ViewById
    LinearLayout llLogisticsTypeView;
    @ViewById
    RadioButton rbLogisticsNoPay;
    @ViewById
    RadioButton rbLogisticsArrivePay;
    @ViewById
    RadioGroup rgLogisticsType;
    /**
     * Number of items in the offer; setTotalPrice multiplies the unit price by it.
     */
    @Extra
    int partsNum;
    @Extra
    String offerId;

    /**
     * Last unit-price text from the price watcher, or "0" once the field is cleared. It is null
     * until the first edit, and setTotalPrice then treats it as 0.
     */
    private String priceStr;
    /**
     * Freight with two decimals, written by setTotalPrice, e.g. "8.00". It is null until the first
     * call, which also parses as 0.
     */
    private String freightPriceStr;
    /**
     * Unit price times partsNum without freight. This is the value posted as offerPrice.
     */
    private String totalPriceStr;
    /**
     * Shown while the confirm request runs; created in init before any request can start.
     */
    protected AwaitProgressBar progressBar;

    @AfterViews
    protected void init() {
        progressBar = new AwaitProgressBar(this);
        progressBar.setProgressText("确定支付价格中...");
        // Shows the logistics-type choice only when the freight text is exactly "0". Text such as
        // "0.0" or "00" hides it. confirmOffer uses the same exact match to decide whether the
        // radio choice is sent.
        etPayFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("0")) {
                    llLogisticsTypeView.setVisibility(View.VISIBLE);
                } else {
                    llLogisticsTypeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // An empty price field counts as "0". setTotalPrice takes the text as an argument, so
        // updating priceStr after the call does not change this total.
        etPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString())) {
                    setTotalPrice("0", freightPriceStr);
                    priceStr = "0";
                } else {
                    setTotalPrice(s.toString(), freightPriceStr);
                    priceStr = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A second watcher on the freight field that recomputes the totals with the stored
        // priceStr. An empty freight counts as zero. Both freight watchers run on every edit.
        etPayFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString())) {
                    setTotalPrice(priceStr, "0");
                } else {
                    setTotalPrice(priceStr, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Click(R.id.tv_confirm_offer)
    protected void confirm() {
        if (checkFillInOk()) {
            confirmOffer();
        }
    }

    /**
     * 设置总价格
     */
    private void setTotalPrice(String priceStr, String freightPriceStr) {
        // "###.00" rounds to exactly two decimals and drops the leading zero below one (0.5
        // becomes ".50"). Double.parseDouble still reads that back as 0.5.
        DecimalFormat df = new DecimalFormat("###.00");

        double price;
        // Null or unparsable text, such as a lone "." while typing, falls back to 0 instead of
        // throwing.
        try{
            price = Double.parseDouble(priceStr);
            price = Double.parseDouble(df.format(price));
        }catch (Exception e){
            price = 0;
        }
        double freightPrice;
        try{
            freightPrice = Double.parseDouble(freightPriceStr);
            freightPrice = Double.parseDouble(df.format(freightPrice));
        }catch (Exception e){
            freightPrice = 0;
        }
        // 总价
        totalPriceStr = String.valueOf(Double.parseDouble(df.format(price * partsNum)));
        // The field keeps the formatted freight string, and the price watcher passes it back in on
        // its next edit.
        this.freightPriceStr = String.valueOf(df.format(freightPrice));

        tvOfferTotalPrice.setText(TextUtil.totalPrice(
                partsNum + "",
                price + "",
                totalPriceStr + "",
                getResources().getColor(R.color.red)));
        // Example: price "12.5", partsNum 3 and freight "8" give totalPriceStr "37.5",
        // freightPriceStr "8.00" and the text "¥45.5". Passing the sum through Double.parseDouble
        // drops the trailing zero.
        tvTotalPrice.setText("¥" + String.valueOf(Double.parseDouble(df.format(price * partsNum + freightPrice))));
    }


    /**
     * 检查是否填写完整
     */
    private boolean checkFillInOk() {
        boolean flag = false;
        String priceStr = etPayPrice.getText().toString();
        String freightPriceStr = etPayFreight.getText().toString();
        // Only emptiness is checked, not whether the text is a number. Price is checked first, so
        // only one field is flagged at a time.
        if (StringUtil.isEmpty(priceStr)) {
            etPayPrice.requestFocus();
            etPayPrice.setError("请输入价格");
        } else if (StringUtil.isEmpty(freightPriceStr)) {
            etPayFreight.requestFocus();
            etPayFreight.setError("请输入物流价格");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 卖家确认报价,支付价格
     */
    private void confirmOffer() {
        // logisticsPrice is sent as the raw typed text, while offerPrice is the computed total.
        String payFreightStr = this.etPayFreight.getText().toString();
        RequestParams params = new RequestParams();
        params.put("offerId", offerId);
        params.put("sellerId", UserUtil.getUserId(this));
        params.put("offerPrice", totalPriceStr);
        params.put("logisticsPrice", payFreightStr);
        // Example: freight "0" with rbLogisticsNoPay checked sends "2", and with it unchecked
        // sends "3". Any other freight text sends "1".
        if (payFreightStr.equals("0")) {
            params.put("logisticsPaymethod", rbLogisticsNoPay.isChecked() ? "2" : "3");
        } else {
            params.put("logisticsPaymethod", "1");
        }
        HttpClient.post("http://api.service.example/AppService/Service/surePayOfferPrice.html", params,
                new HttpHandler<Result>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress indicator is shown when the request starts and hidden in onFinish,
                // which runs after success or failure.
                progressBar.show();
            }

            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("确认支付价格成功");
                // The screen closes only on success; after a failure the entered values stay for
                // another try.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the indicator if a request is still running when the activity is destroyed.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
