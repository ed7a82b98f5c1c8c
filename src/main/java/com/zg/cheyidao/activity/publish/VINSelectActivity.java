/*
 * Hosts SubModelSelectFragment for the VIN in vinString and reacts to the codes it posts. Code 31
 * opens VINSetActivity_ with the chosen brand, category and sub-model taken from the message
 * Bundle. Code 33 finishes the screen.
 */
package com.zg.cheyidao.activity.publish;

import android.os.Bundle;
import android.os.Message;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.publish.SubModelSelectFragment_;

public class VINSelectActivity extends BaseActivity {

	/**
	 * Filled from the "VINString" extra before initFragments passes it to the fragment.
	 */
	String vinString;

	@Override
	public int[] getFragmentContainerIds() {
		// 31 and 33 are the message codes handled below.
		return new int[] { 31, 28, 33 };
	}

	protected void initFragments() {
		getSupportActionBar().setTitle("\u8f66\u8f86\u5b9a\u578b");
		addFragment(R.id.fragment_content, SubModelSelectFragment_.builder().vinString(vinString).build(), false);
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 31) {
			// msg.obj must be a Bundle. A missing key gives a null extra. Category values are
			// stored under "model"/"modelId" by the builder and arrive in VINSetActivity as
			// modelName/modelId. fromSelect is sent as true.
			Bundle resBundle = (Bundle) msg.obj;
			VINSetActivity_.intentBuilder(this).vinCode(vinString)
			.brand(resBundle.getString("brand")).category(resBundle.getString("category"))
			.brandPic(resBundle.getString("brandPic")).subModelName(resBundle.getString("subModelName"))
			.brandId(resBundle.getString("brandId")).categoryId(resBundle.getString("categoryId"))
			.subModelId(resBundle.getString("subModelId"))
			.fromSelect(true).start();
		}
		
		if (msg.what == 33) {
			finish();
		}

	}

}
