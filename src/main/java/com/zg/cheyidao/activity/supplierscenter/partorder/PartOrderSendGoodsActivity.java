/*
 * Collects a courier name and tracking number for an order and posts them as the delivery. The
 * courier can be typed or picked on PartOrderShipCompanyActivity_, whose choice is read back from
 * the "shipName" preference in onResume. On result 1 the screen reopens the order list in a new
 * task, sets RESULT_OK and finishes. A progress dialog stays up while the request runs.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_partordersendgoods_main)
public class PartOrderSendGoodsActivity extends BaseActivity {

	@ViewById
	EditText editShipcompany;
	@ViewById
	EditText editShipnum;

	@ViewById
	LinearLayout llShipcompanySelect;

	@Extra
	String shipMethod;

	@Extra
	String orderId;

	/**
	 * Created in init and shown only while the delivery request is in flight; onFinish dismisses
	 * it on every outcome.
	 */
	private ProgressDialog pd = null;
	private boolean input;
	private boolean minput;

	@AfterViews
	void init() {
		pd = new ProgressDialog(this);
		// Places the cursor after any existing text in the tracking number field.
		editShipnum.setSelection(editShipnum.getText().length());
		llShipcompanySelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker is started without a request for a result, so its choice returns only
				// through the "shipName" preference read in onResume.
				PartOrderShipCompanyActivity_.intent(PartOrderSendGoodsActivity.this).start();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_upload, menu);
		MenuItemCompat.setShowAsAction(menu.getItem(0), MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.require_upload:
			// Both fields must be non-empty; whitespace counts as input. When one is empty, the
			// courier is checked first, so a user with both empty sees only the courier prompt.
			if (!"".equals(editShipcompany.getText().toString()) && !"".equals(editShipnum.getText().toString())) {
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pd.setMessage("加载中");
				pd.show();
				
				RequestParams requestParams = new RequestParams();
				
				requestParams.put("orderId", orderId);
				requestParams.put("shippingId", orderId);
				requestParams.put("shippingName", editShipcompany.getText().toString());
				requestParams.put("shippingCode", editShipnum.getText().toString());
				
				HttpClient.post("https://api.partsorders.example/AppService/Service/doOrderDeliver.html", requestParams,
						new HttpHandler<Result>() {
					@Override
					public void onSuccess(Result result) {
						if (result.getResult() == 1) {
							pd.dismiss();
							// FLAG_ACTIVITY_NEW_TASK is required because the start uses the
							// application context rather than an Activity.
							PartOrderActivity_.intent(getApplicationContext()).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
							setResult(RESULT_OK);
							finish();
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Runs on success, on a result other than 1 and on failure, so the spinner
						// never stays up after the request ends.
						pd.dismiss();
					}
				});
				
				
				
			} else if ("".equals(editShipcompany.getText().toString())) {
				pd.dismiss();
				ToastUtil.show("请输入物流公司名字");
			}else if("".equals(editShipnum.getText().toString())){
				pd.dismiss();
				ToastUtil.show("请输入物流单号");
			}
			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The courier picked in PartOrderShipCompanyActivity is stored under "shipName".
		String shipName = (String) SPUtils.get(this, "shipName", "");
		if (!"".equals(shipName)) {
			editShipcompany.setText(shipName);
		}
	}

}
