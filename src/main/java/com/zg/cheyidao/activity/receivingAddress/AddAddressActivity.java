/*
 * Form screen that creates a new delivery address from a name, mobile number, picked area and
 * detailed address. The finish menu item reads the three text inputs and passes them, together
 * with areaId, to validateForm. Only when every check passes is a POST sent, and
 * AddAddressListener handles the reply. showAreaPicker opens an AreaHelper dialog whose OK button
 * goes to AddAreaPickListener. areaId must be non-empty by submit time, or the form is rejected.
 */
package com.zg.cheyidao.activity.receivingAddress;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.utils.AreaHelper;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;

/**
 * 收货地址页面:添加收货地址
 */
public class AddAddressActivity extends BaseActivity {

    protected EditText nameInput;

    protected EditText phoneInput;

    protected TextView areaText;

    protected EditText addressInput;

    /**
     * Starts null, so a submit before an area is picked fails the area check.
     */
    String areaId = null;
    String areaName = null;

    /**
     * 验证输入表单
     */
    private boolean validateForm(String true_name, String phone, String area_id, String address_detail) {
        // Checks run in order and stop at the first failure, which gets focus plus an inline
        // error. For example, a one-character name fails here even if the phone is also bad.
        // Limits use String.length(): the name must be 2 to 15 characters and the detail 5 to 60,
        // both inclusive.
        if (StringUtil.isEmpty(true_name)) {// 姓名
            nameInput.requestFocus();
            nameInput.setError("请输入姓名");
        } else if (true_name.length() < 2) {
            nameInput.requestFocus();
            nameInput.setError("姓名不能少于2位");
        } else if (true_name.length() > 15) {
            nameInput.requestFocus();
            nameInput.setError("姓名不能多于15位");
        } else if (StringUtil.isEmpty(phone) || !StringUtil.isPhone(phone)) {// 手机号
            phoneInput.requestFocus();
            phoneInput.setError("请输入正确的手机");
        } else if (StringUtil.isEmpty(area_id)) {// 所在地区
            // The area has no text input to focus, so the error is shown as a toast.
            ToastUtil.show("请选择所在区域");
        } else if (StringUtil.isEmpty(address_detail)) {// 详细地址
            addressInput.requestFocus();
            addressInput.setError("请输入详细地址");
        } else if (address_detail.length() < 5) {
            addressInput.requestFocus();
            addressInput.setError("详细地址不能少于5位");
        } else if (address_detail.length() > 60) {
            addressInput.requestFocus();
            addressInput.setError("详细地址不能多于60位");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_address, menu);
        // 2 is MenuItemCompat.SHOW_AS_ACTION_ALWAYS, which keeps the first menu item visible in
        // the bar.
        MenuItemCompat.setShowAsAction(menu.getItem(0), 2);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_address_finish) {
            final String true_name = nameInput.getText().toString();
            final String phone = phoneInput.getText().toString();
            final String address_detail = addressInput.getText().toString();
            if (validateForm(true_name, phone, areaId, address_detail)) { // 表单验证
                // Values go out exactly as typed, untrimmed. The listener gets the same detail,
                // phone and name for use with the reply.
                newRequest().url("http://api.autoparts.example/AppBV3/Buyer/addAddress.html").param("trueName", true_name).param("mobilePhone", phone).param("areaId", areaId).param("address", address_detail)
                        .post(new AddAddressListener(this, address_detail, phone, true_name));
            }
            // The click is reported as handled even when validation fails, so it never reaches the
            // parent.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call builds a fresh AreaHelper, so no picker state carries over between openings.
     */
    protected void showAreaPicker() {
        AreaHelper areaHelper = new AreaHelper(this);
        areaHelper.setOnOkListener(new AddAreaPickListener(this));
        areaHelper.show();
    }
}
