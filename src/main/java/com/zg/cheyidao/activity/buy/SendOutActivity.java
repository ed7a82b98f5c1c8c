/*
 * Collects a logistics company and a tracking number for an order and posts them as a shipment
 * confirmation when the menu's upload item is pressed. orderId comes from the intent, and the edit
 * fields must be bound before any menu click. Input is validated first; on success the screen
 * returns RESULT_OK and closes.
 */
package com.zg.cheyidao.activity.buy;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.http.DialogHttpResponseHandler;
import com.zg.cheyidao.widget.LoadingDialog;

public class SendOutActivity extends BaseActivity {


    EditText logisticsCompanyEdit;
    EditText logisticsNumberEdit;

    String orderId;

    LoadingDialog progressDialog;

    /**
     * Gives the loading dialog its shipping-in-progress message. onDestroy dismisses it if it is
     * still showing, so it is not left on a destroyed window.
     */
    protected void initProgressDialog() {
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage("确认发货中...");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_upload, menu);
        // Forces the first menu item to appear as an action button instead of in the overflow.
        MenuItemCompat.setShowAsAction(menu.getItem(0), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The && stops validateInput from running for other items, and a request is posted only
        // when both fields pass. The super call runs in every case.
        if (item.getItemId() == R.id.require_upload && validateInput()) {
            submitSendOut();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the company first. If both fields are empty, only the company gets an error and
     * focus; the number is checked on the next attempt. Returns true only when both are non-empty.
     */
    private boolean validateInput() {
        String logisticsCompany = logisticsCompanyEdit.getText().toString();
        String logisticsNumber = logisticsNumberEdit.getText().toString();
        if (StringUtil.isEmpty(logisticsCompany)) {
            logisticsCompanyEdit.requestFocus();
            logisticsCompanyEdit.setError("请填写物流公司");
        } else if (StringUtil.isEmpty(logisticsNumber)) {
            logisticsNumberEdit.requestFocus();
            logisticsNumberEdit.setError("请填写物流订单号或快递员号码");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Re-reads both fields when sending. RESULT_OK lets a caller that started this screen for a
     * result react to the shipment. Failures are left to DialogHttpResponseHandler.
     */
    private void submitSendOut() {
        String logisticsCompany = logisticsCompanyEdit.getText().toString();
        String logisticsNumber = logisticsNumberEdit.getText().toString();
        newRequest().url("http://api.shop.example/AppBV3/Buyer/sendGoods.html")
                .param("orderId", orderId)
                .param("logisticsCompany", logisticsCompany)
                .param("logisticsNumberTel", logisticsNumber)
                .post(new DialogHttpResponseHandler() {
                    @Override
                    public void onSuccess(String string) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
