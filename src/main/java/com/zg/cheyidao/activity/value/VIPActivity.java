/*
 * Shows the membership introduction screen and moves on to payment. Loading sends a GET with type
 * "1" to the open-info endpoint, and VipOpenInfoCallback holds this activity. The next button
 * opens OpenVipActivity_ and closes this screen.
 */
package com.zg.cheyidao.activity.value;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.activity.BaseActivity;

public class VIPActivity extends BaseActivity {
    SimpleDraweeView introImage;

    SimpleDraweeView introFakeImage;

    SimpleDraweeView introNormalFakeImage;

    SimpleDraweeView memberAvatar;

    LinearLayout titleLayout;

    TextView titleText;

    TextView endTimeText;

    Button nextButton;

    //获取会员开通信息
    private void requestVipOpenInfo() {
        newRequest().url("http://api.service.example/AppBV3/Buyer/getMemberVipOpen.html").param("type","1").get(new VipOpenInfoCallback(this));
    }

    protected void loadData() {
        requestVipOpenInfo();
    }

    /**
     * Finishing right after starting the payment screen means Back from payment skips this screen.
     */
    protected void onNextClicked() {
        OpenVipActivity_.builderFor(this).start();
        this.finish();
    }
}
