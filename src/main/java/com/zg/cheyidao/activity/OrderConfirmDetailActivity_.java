package com.zg.cheyidao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zg.cheyidao.R;

/**
 * 已答复的预约（extra orderId）的确认详情
 */
public class OrderConfirmDetailActivity_ extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_detail);
        setTitle("预约详情");
        ((TextView) findViewById(R.id.order_id)).setText("预约单号：" + getIntent().getStringExtra("orderId"));
    }
}
