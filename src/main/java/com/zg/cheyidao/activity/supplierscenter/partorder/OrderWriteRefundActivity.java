/*
 * Collects a written reason for a refund or return of an order and submits it. orderStateValue
 * "20" selects the refund wording; any other value selects the return wording. init focuses the
 * text field, and a Timer shows the soft keyboard after 998 ms; onDestroy cancels the timer. The
 * upload menu item posts memberId, orderId and reason, and on result 1 returns RESULT_OK and
 * finishes.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.content.Context;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_write_refund)
public class OrderWriteRefundActivity extends BaseActivity {

    @Extra
    String orderId;
    @Extra
    String orderStateValue;
    @ViewById
    EditText editWriterefund;
    @ViewById
    TextView tvRefundReasonTitle;
    private String reason;
    private Timer timer;

    @AfterViews
    void init() {
        // Calls equals on the extra, so a null orderStateValue throws NullPointerException.
        if (orderStateValue.equals("20")) {
            mActionBar.setTitle("申请退款");
            tvRefundReasonTitle.setText("退款原因");
        } else {
            mActionBar.setTitle("申请退货");
            tvRefundReasonTitle.setText("退货原因");
        }
        editWriterefund.setFocusable(true);
        editWriterefund.setFocusableInTouchMode(true);
        editWriterefund.requestFocus();
        timer = new Timer();
        // The task runs once after 998 ms on the Timer's own background thread, not on the UI
        // thread.
        timer.schedule(
                new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        InputMethodManager inputManager = (InputMethodManager) editWriterefund.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editWriterefund, 0);
                    }
                },
                998);
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops the keyboard task if the activity closes before the delay ends.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        MenuItemCompat.setShowAsAction(menu.getItem(0),
                MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.require_upload) {
            reason = editWriterefund.getText().toString();
            // Only an empty reason is rejected; whitespace-only text is sent.
            if (!"".equals(reason)) {
                RequestParams requestParams = new RequestParams();
                requestParams.put("memberId", UserUtil.getUserId(getApplicationContext()));
                requestParams.put("orderId", orderId);
                requestParams.put("reason", reason);
                HttpClient.post("http://api.partsmall.example/AppService/Service/doOrderRefund.html", requestParams, new HttpHandler<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Any other result leaves the screen open without a message.
                        if (result.getResult() == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
                // Returns as soon as the request starts, before any response.
                return true;
            } else {
                ToastUtil.show("请填写原因");
                return false;
            }

        }
        return super.onOptionsItemSelected(menuItem);
    }
}
