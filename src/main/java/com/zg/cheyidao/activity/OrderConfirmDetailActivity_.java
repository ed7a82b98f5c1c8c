/*
 * Shows one answered reservation. It reads orderId from the intent, requests the seller's service
 * orders for the current member with filter "4", then scans the returned list and fills seven text
 * views from the order whose id matches. If no order matches, the views stay unfilled.
 */
package com.zg.cheyidao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.OrderDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.util.SessionHelper;

import java.util.ArrayList;

/**
 * 已答复的预约（extra orderId）的详情：从店铺已答复的预约中取出这一条显示
 */
public class OrderConfirmDetailActivity_ extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_detail);
        setTitle("预约详情");
        // final so the callback can read it; a missing extra leaves it null, and then nothing
        // matches.
        final String orderId = getIntent().getStringExtra("orderId");
        newRequest().url("http://api.carservice.example/AppService/Dealer/getSellerServiceOrder.html")
                .param("smemberId", SessionHelper.getMemberId())
                .param("filter", "4")
                .get(new ApiRequestCallBack<ArrayList<OrderDetail>>() {
                    @Override
                    public void onSuccess(ArrayList<OrderDetail> orders) {
                        // Linear scan. Each match calls showOrder, so with duplicate ids the last
                        // match's values remain on screen.
                        for (OrderDetail order : orders) {
                            if (order.getOrder_id().equals(orderId)) {
                                showOrder(order);
                            }
                        }
                    }
                });
    }

    /**
     * Looks up each view on every call and copies the getter's text straight into it.
     */
    private void showOrder(OrderDetail order) {
        ((TextView) findViewById(R.id.tv_order_name)).setText(order.getServices_str());
        ((TextView) findViewById(R.id.tv_order_car)).setText(order.getCarType());
        ((TextView) findViewById(R.id.tv_order_factoryprice)).setText(order.getDealerFacPrice());
        ((TextView) findViewById(R.id.tv_order_lowestprice)).setText(order.getDealerMinPrice());
        ((TextView) findViewById(R.id.tv_order_nickname)).setText(order.getBuyer_name());
        ((TextView) findViewById(R.id.tv_order_tel)).setText(order.getBuyer_tel());
        ((TextView) findViewById(R.id.tv_order_date)).setText(order.getReserve_date());
    }
}
