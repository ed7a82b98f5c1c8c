/*
 * Lets the seller set a new unit price and shipping fee for one goods line of an order, then
 * submits them. The line total (quantity times unit price) and the grand total (line total plus
 * shipping) update live as the two fields change. A fee of exactly "0" needs one of two radio
 * options, which set the pay method to "2" or "3". Any other fee makes checkInfo set it to "1".
 * The confirm button validates through checkInfo, posts the values, and on result 1 returns
 * RESULT_OK and finishes.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_price)
public class OrderPriceActivity extends BaseActivity {

    @Extra
    String goodsId;
    @Extra
    String orderId;
    /**
     * Quantity as text; shown as is and parsed in countTotalPrice.
     */
    @Extra
    String number;
    @ViewById
    TextView tvNum;
    @ViewById
    EditText editGoodsprice;
    @ViewById
    TextView tvSingleprice;
    @ViewById
    TextView tvTotalprice;
    @ViewById
    EditText editShipprice;
    @ViewById
    TextView tvPartTotalPrices;
    @ViewById
    Button btnEnsure;
    @ViewById
    RadioGroup rgShip;
    @ViewById
    RadioButton rdbtnOrderpriceShipoverdone;
    @ViewById
    RadioButton rdbtnOrderpriceHasdone;

    /**
     * Shipping pay method code sent as shippingPayMethod: "2"/"3" from the radios, "1" from
     * checkInfo; stays null if neither ever set it.
     */
    String Method;

    AwaitProgressBar progressBar;
    @AfterViews
    void init() {
        tvNum.setText(number);
        progressBar = new AwaitProgressBar(this);
        // Choosing either option also forces the fee field to "0", so the fee watcher keeps the
        // options black and enabled.
        rgShip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // clearCheck from the fee watcher calls this with -1, which matches no case, so
                // Method keeps its last value.
                switch (i) {
                    case R.id.rdbtn_orderprice_shipoverdone:
                        Method = "2";
                        editShipprice.setText("0");
                        break;
                    case R.id.rdbtn_orderprice_hasdone:
                        Method = "3";
                        editShipprice.setText("0");
                        break;
                }
            }
        });
        editGoodsprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Copies the raw text, unparsed, into the unit price label.
                tvSingleprice.setText(editGoodsprice.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvTotalprice.setText(String.valueOf(countTotalPrice()));
                // Example: number "3", price "12.5", fee "10" gives a line total of 37.5 and "¥
                // 47.5"; a non-numeric fee counts as 0.
                tvPartTotalPrices.setText("\u00A5 " + String.valueOf(countTotalPrice() + parsePrice(editShipprice.getText().toString())));
            }
        });

        editShipprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the exact text "0" counts as free shipping. "", "0.0" or "00" all take the
                // else branch and clear the chosen method.
                if (editShipprice.getText().toString().equals("0")) {
                    rdbtnOrderpriceHasdone.setTextColor(getResources().getColor(R.color.text_black));
                    rdbtnOrderpriceShipoverdone.setTextColor(getResources().getColor(R.color.text_black));
                } else {
                    rgShip.clearCheck();
                    rdbtnOrderpriceHasdone.setTextColor(getResources().getColor(R.color.text_gray));
                    rdbtnOrderpriceShipoverdone.setTextColor(getResources().getColor(R.color.text_gray));
                    rdbtnOrderpriceShipoverdone.setChecked(false);
                    rdbtnOrderpriceHasdone.setChecked(false);
                    rgShip.setEnabled(false);
                }
                String shipfee = editShipprice.getText().toString();
                float shipprice = 0;
                // An empty fee is treated as 0 here; parsePrice would also give 0 for it.
                if ("".equals(shipfee)) {
                    shipprice = 0;
                } else {
                    shipprice = parsePrice(shipfee);
                }
                tvPartTotalPrices.setText("\u00A5 " + String.valueOf(countTotalPrice() + shipprice));
            }
        });

        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless checkInfo passes, and checkInfo may also set Method as a
                // side effect.
                if (checkInfo()) {
                    progressBar.show();
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("memberId", UserUtil.getUserId(getApplicationContext()));
                    requestParams.put("orderId", orderId);
                    requestParams.put("goodsId", goodsId);
                    // Price and fee are sent as typed text, not as the parsed floats used for
                    // display.
                    requestParams.put("price", editGoodsprice.getText().toString());
                    requestParams.put("shippingFee", editShipprice.getText().toString());
                    requestParams.put("shippingPayMethod", Method);
                    HttpClient.post("http://api.partsmall.example/AppService/Service/doChangeOrderPrice.html", requestParams, new HttpHandler<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            // Any result other than 1 leaves the screen open with no message;
                            // onFinish still hides the progress bar.
                            if (result.getResult() == 1) {
                                progressBar.dismiss();
                                ToastUtil.show("已提交");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks run in order: price not empty, fee not empty, then a fee of exactly "0" needs a radio
     * choice. Any other fee passes and sets Method to "1".
     */
    private boolean checkInfo() {
        boolean isPass = false;
        if ("".equals(editGoodsprice.getText().toString()) || editGoodsprice.getText().toString() == null) {
            ToastUtil.show("请填写支付价格");
        } else if ("".equals(editShipprice.getText().toString()) || editShipprice.getText().toString() == null) {
            ToastUtil.show("请填写物流费");
        } else if ("0".equals(editShipprice.getText().toString())) {
            if (rdbtnOrderpriceHasdone.isChecked() || rdbtnOrderpriceShipoverdone.isChecked()) {
                isPass = true;
            } else {
                ToastUtil.show("目前物流费用为0，请选择支付方式");
                isPass = false;
            }
        } else {
            Method = "1";
            isPass = true;
        }
        return isPass;
    }

    /**
     * Returns quantity times unit price. An empty number counts as 0 and is rewritten to "0". An
     * empty or non-numeric price counts as 0.
     */
    private Float countTotalPrice() {
        String editprice = editGoodsprice.getText().toString();
        float num;
        float price;
        if ("".equals(number)) {
            num = 0;
            number = "0";
        } else {
            // The quantity goes straight to Float.parseFloat, not through parsePrice, so it has no
            // fallback to 0.
            num = Float.parseFloat(number);
        }
        if ("".equals(editprice)) {
            price = 0;
        } else {
            price = parsePrice(editprice);
        }
        return num * price;
    }

    /**
     * Any text that is not a float, e.g. "1.2.3" or "-", gives 0 instead of throwing.
     */
    private float parsePrice(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
