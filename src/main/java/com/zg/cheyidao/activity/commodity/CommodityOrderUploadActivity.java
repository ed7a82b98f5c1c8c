/*
 * Order screen for the goods id passed in as an extra. Views are bound before init runs. submit,
 * wired to the submit button, checks the quantity field and posts the goods id with the entered
 * quantity. On success it toasts and closes the screen.
 */
package com.zg.cheyidao.activity.commodity;

import android.widget.EditText;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.result.UpLoadOrderData;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 商品下单：填写购买数量后提交订单，订单等卖家确认价格
 */
@EActivity(R.layout.activity_commodity_order_upload)
public class CommodityOrderUploadActivity extends BaseActivity {

    @Extra
    String goodsId;

    @ViewById
    EditText etGoodsNum;

    @AfterViews
    protected void init() {
        setTitle("提交订单");
    }

    @Click(R.id.tv_submit_order)
    protected void submit() {
        String num = etGoodsNum.getText().toString().trim();
        int count;
        try {
            // Empty input and text that is not an int, such as "2.5" or a number past int range,
            // both become 0. Both then hit the same prompt as zero or a negative number.
            count = StringUtil.isEmpty(num) ? 0 : Integer.parseInt(num);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            ToastUtil.show("请输入购买数量");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("goodsId", goodsId);
        // The trimmed text is sent rather than count, so input "007" passes as 7 but goes out as
        // "007".
        params.put("goodsNum", num);
        HttpClient.post("http://api.shop.example/AppService/Service/addGoodsOrder.html", params, new HttpHandler<UpLoadOrderData>() {
            @Override
            public void onSuccess(UpLoadOrderData upLoadOrderData) {
                ToastUtil.show("下单成功，等待卖家确认价格");
                finish();
            }
        });
    }
}
