/*
 * Screen for submitting a refund request. setupViews builds the action bar title, the loading
 * dialog message and the input hint from title, and the upload menu item calls submitRefund, which
 * checks the reason and posts it together with orderId. The fields are filled from outside this
 * class, and setupViews expects refundInput to be bound already.
 */
package com.zg.cheyidao.activity.order;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.widget.LoadingDialog;

public class OrderRefundActivity extends BaseActivity {
	String orderId;
	LoadingDialog progressDialog;
	TextView textNum;
	EditText refundInput;
	/**
	 * Default word used in all the UI strings; an extra can replace it before setupViews runs.
	 */
	String title = "退款";

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_upload, menu);
		MenuItemCompat.setShowAsAction(menu.getItem(0), 2);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.require_upload) {
			submitRefund();
		}
		return super.onOptionsItemSelected(item);
	}

	protected void setupViews() {
		getSupportActionBar().setTitle("申请" + title);
		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage("申请" + title + "中...");
		refundInput.setHint("请输入" + title + "原因");
		refundInput.addTextChangedListener(new RefundTextWatcher(this));
	}

	private void submitRefund() {
		String reason = refundInput.getText().toString();
		// An empty reason puts an error on the field, moves focus to it and sends nothing.
		if (StringUtil.isEmpty(reason)) {
			refundInput.requestFocus();
			refundInput.setError("请填写" + title + "理由");
			return;
		}
		newRequest().url("http://api.shop.example/AppBV3/Buyer/applyDemandRefund.html").param("orderId", orderId).param("reason", reason)
				.execute(new RefundCallback(this));
	}
}
