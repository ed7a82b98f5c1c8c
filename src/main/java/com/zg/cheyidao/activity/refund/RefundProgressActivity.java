/*
 * Shows the progress of a refund or return for one order. initData fetches the record from
 * getOneApplyRefund and registers on the EventBus. Each RefreshEvent with refresh set triggers
 * another fetch. loadProgress takes a fetched RefundInfo, sets the title and loads seven step
 * objects, then after 200 ms hands steps two to five to ProgressUpdater. Three helpers switch
 * between the loading, hidden-content and no-data states, and showProgress runs before each fetch.
 */
package com.zg.cheyidao.activity.refund;

import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.event.RefreshEvent;
import com.zg.cheyidao.bean.bean.RefundInfo;
import com.zg.cheyidao.net.request.ApiRequest2;

import de.greenrobot.event.EventBus;

public class RefundProgressActivity extends BaseActivity {

    // 订单编号
    protected String orderId;

    // 标题栏
    protected Toolbar toolbar;

    // 内容界面
    protected ScrollView       scrollView;

    // 没有数据
    protected TextView         noDataText;

    // 加载界面
    protected LinearLayout     progressRoot;

    /**
     * Must run on a thread with a Looper, since it builds a Handler for the delayed update.
     */
    void loadProgress(RefundInfo info) {
        // 刷新标题
        updateTitle(info);

        // 加载第一步
        new StepOne(this,info).load();

        // Steps two to five are kept in locals because ProgressUpdater needs the same instances
        // after the delay; steps one, six and seven are loaded and then dropped.
        StepTwo two = new StepTwo(this,info);
        two.load();

        StepThree three = new StepThree(this,info);
        three.load();

        StepFour four = new StepFour(this,info);
        four.load();

        StepFive five = new StepFive(this,info);
        five.load();

        // 加载第六步
        new StepSix(this,info).load();

        // 加载第七步
        new StepSeven(this,info,orderId).load();

        // 200 毫秒后再处理第二到第五步
        new Handler().postDelayed(new ProgressUpdater(this,two,three,four,five),200);
    }

    /**
     * 刷新标题
     */
    private void updateTitle(RefundInfo info) {
        // is_send "1" gives return wording and "0" gives refund wording; null or any other value
        // leaves the title unchanged.
        String type = info.getIs_send();
        if ("1".equals(type)) {
            toolbar.setTitle("退货进度");
        } else if ("0".equals(type)) {
            toolbar.setTitle("退款进度");
        }
    }

    /**
     * 获取退款(货)信息
     */
    private void fetchRefundInfo() {
        // 显示加载界面
        showProgress();
        // The loading view stays up until something else changes the state; this method never
        // hides it.
        new ApiRequest2()
                .url("http://api.shop.example/AppBV3/Buyer/getOneApplyRefund.html")
                .param("orderId",orderId)
                .get(new RefundInfoCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the bus stops holding this activity and delivering refresh events to it
        // after destruction.
        super.onDestroy();
        // 反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理退款通知
     */
    public void onEventMainThread(RefreshEvent event) {
        // Events with refresh false are ignored.
        if (event.refresh) {
            // 刷新订单信息
            fetchRefundInfo();
        }
    }

    /**
     * Needs the views to be bound, because the fetch calls showProgress at once.
     */
    protected void initData() {
        // 获取退款信息
        fetchRefundInfo();
        // 接受通知
        EventBus.getDefault().register(this);
    }

    private void showProgress() {
        scrollView.setVisibility(View.GONE);
        progressRoot.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.GONE);
    }

    /**
     * 隐藏内容界面
     */
    final void hideContent() {
        // INVISIBLE rather than GONE keeps the scroll view's space in the layout while nothing is
        // shown.
        scrollView.setVisibility(View.INVISIBLE);
        progressRoot.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);
    }

    /**
     * 显示没有数据界面
     */
    final void showNoData() {
        scrollView.setVisibility(View.GONE);
        progressRoot.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);
    }
}
