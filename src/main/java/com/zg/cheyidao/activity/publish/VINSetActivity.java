/*
 * Drives vehicle matching for a VIN. initFragments shows ModelMatchingFragment built from the
 * vehicle fields. handleMessage swaps in PartSelectFragment on code 25 and MatchingPartFragment on
 * code 20, fetches the buyer-message index on 21 and finishes on 33. The vehicle fields are shared
 * state: launch extras fill them first, and code 25 overwrites any of them with non-empty values
 * before the part-select screen is built. The news menu item is held in a static field so
 * showNewsIcon and hideNewsIcon can toggle it without an instance. Back and home pop the fragment
 * back stack before they finish the screen.
 */
package com.zg.cheyidao.activity.publish;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.PartCellDetail;
import com.zg.cheyidao.fragment.publish.MatchingPartFragment_;
import com.zg.cheyidao.fragment.publish.ModelMatchingFragment_;
import com.zg.cheyidao.fragment.publish.PartSelectFragment_;
import com.common.commonlibrary.utils.StringUtil;

public class VINSetActivity extends BaseActivity {

	String vinCode;
	String brandName;
	String modelName;
	String subModelName;
	String brandId;
	String modelId;
	String subModelId;
	String brandPicUrl;
	/**
	 * Both flags are passed unchanged to ModelMatchingFragment; they stay false unless set from
	 * the launch extras.
	 */
	boolean saveItem;
	boolean fromSelect;

	TextView newsText;

    FrameLayout newsIconBg;

	/**
	 * Null until code 20 stores the message object here, which must happen before
	 * showMatchingPartFragment reads it.
	 */
	private PartCellDetail partCellDetail;
	/**
	 * Static, so shared by all instances; the most recent onCreateOptionsMenu call replaces it.
	 */
	private static MenuItem newsMenuItem;

	/**
	 * Does nothing when no menu has been created yet or onDestroy has cleared the reference.
	 */
	public static void showNewsIcon() {
		if (newsMenuItem != null) {
			newsMenuItem.setVisible(true);
		}
	}

	public static void hideNewsIcon() {
		if (newsMenuItem != null) {
			newsMenuItem.setVisible(false);
		}
	}

	@Override
	protected void onDestroy() {
		// The static reference is cleared only when it still holds this instance's item, checked
		// by comparing its news_text view with newsText. A newer instance's menu item therefore
		// survives the older instance's destruction.
		if (newsMenuItem != null && newsText != null && newsMenuItem.getActionView() != null
				&& newsMenuItem.getActionView().findViewById(R.id.news_text) == newsText) {
			newsMenuItem = null;
		}
		super.onDestroy();
	}

    protected void initFragments() {
        getSupportActionBar().setTitle("\u8f66\u8f86\u5b9a\u578b");
        addFragment(R.id.fragment_content,ModelMatchingFragment_.builder().vinCode(vinCode).brandName(brandName).brandId(brandId)
                .modelName(modelName).modelId(modelId).subModelName(subModelName).subModelId(subModelId).saveItem(saveItem).fromSelect(fromSelect).build(),false);

    }

	/**
	 * Requires partCellDetail to be non-null; the part id and name come from it. Every vehicle
	 * field is passed along as it currently stands.
	 */
	private void showMatchingPartFragment() {
		replaceFragment(R.id.fragment_content,MatchingPartFragment_.builder().vinCode(vinCode).brandName(brandName).modelName(modelName).subModelName(subModelName)
				.brandId(brandId).modelId(modelId).subModelId(subModelId).partsId(partCellDetail.getParts_id()).partsName(partCellDetail.getParts_name()).build(),true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_news, menu);
		// Unlike PublishActivity, the item keeps the visibility it has in the inflated menu.
		// showNewsIcon and hideNewsIcon change it later.
		newsMenuItem = menu.findItem(R.id.menu_news);
		RelativeLayout cartView = (RelativeLayout) newsMenuItem.getActionView().findViewById(R.id.cart_view);
		newsText = (TextView) newsMenuItem.getActionView().findViewById(R.id.news_text);
		newsIconBg = (FrameLayout) newsMenuItem.getActionView().findViewById(R.id.news_icon_bg);
		cartView.setOnClickListener(new VINSetNewsMenuClickListener(this));
		return true;
	}

	@Override
    public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 20){
			partCellDetail = (PartCellDetail) msg.obj;
			getSupportActionBar().setTitle("\u914d\u4ef6\u5217\u8868");
			showMatchingPartFragment();
		}
		if (msg.what == 25){
			Bundle bd = (Bundle) msg.obj;
            // Each field changes only when StringUtil.isEmpty says the Bundle value is not empty.
            // For example, a Bundle holding only brandName "A" replaces brandName and keeps every
            // other field.
            if (!StringUtil.isEmpty(bd.getString("vinCode")))
                vinCode = bd.getString("vinCode");
            if (!StringUtil.isEmpty(bd.getString("brandName")))
                brandName = bd.getString("brandName");
            if (!StringUtil.isEmpty(bd.getString("brandId")))
                brandId = bd.getString("brandId");
            if (!StringUtil.isEmpty(bd.getString("modelName")))
                modelName = bd.getString("modelName");
            if (!StringUtil.isEmpty(bd.getString("modelId")))
                modelId = bd.getString("modelId");
            if (!StringUtil.isEmpty(bd.getString("subModelName")))
                subModelName = bd.getString("subModelName");
            if (!StringUtil.isEmpty(bd.getString("subModelId")))
                subModelId = bd.getString("subModelId");

            // brandPicUrl comes only from the launch extras, because code 25 never updates it.
            replaceFragment(R.id.fragment_content,PartSelectFragment_.builder().brandName(brandName).modelName(modelName).brandPic(brandPicUrl).build(), true);
		}

		// The checks are independent ifs, but msg.what holds one value, so at most one branch runs
		// per message.
		if (msg.what == 21) {
			fetchBuyerMsgIndex();
		}

		if (msg.what == 33) {
			finish();
		}
	}

	@Override
	public int[] getFragmentContainerIds() {
		// 20, 21, 25 and 33 match codes handled in handleMessage.
		return new int[] { 20, 21, 28, 25, 33 };
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only KEYCODE_BACK is intercepted. While the back stack has entries, one is popped and
		// the key is consumed. Otherwise the screen finishes and the key still goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fragmentManager.getBackStackEntryCount() > 0) {
				fragmentManager.popBackStack();
				return true;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home follows the same rule as the key handling: pop the back stack while it has
			// entries, otherwise finish.
			if (fragmentManager.getBackStackEntryCount() > 0) {
				fragmentManager.popBackStack();
				handled = true;
				break;
			}
			finish();
			// after finishing, the item is still passed on to the default handling
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	/**
	 * The reply goes to VINSetBuyerMsgCallback, which receives this activity.
	 */
	public void fetchBuyerMsgIndex() {
		VINSetBuyerMsgCallback vinSetBuyerMsgCallback = new VINSetBuyerMsgCallback(this);
		newRequest().url("http://api.carparts.example/AppBV3/Buyer/getBuyerMsgIndex.html").execute(vinSetBuyerMsgCallback);
	}

}
