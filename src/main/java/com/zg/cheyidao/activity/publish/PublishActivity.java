/*
 * Lets the user complete an existing purchase request. initFragments builds an edit-mode write
 * fragment from the ToBuy in toBuy. That fragment calls back through RequireEditListener to open
 * the camera or gallery and to report a posted demand. Picked or captured images come back through
 * onActivityResult, are turned into file paths by ImagePathResolver and are passed to the write
 * fragment with addImage. A posted demand starts a buyer-message request whose reply goes to
 * PublishBuyerMsgCallback. Leaving by home or back finishes the screen, first opening the request
 * list unless fromBuyList is true.
 */
package com.zg.cheyidao.activity.publish;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.ToBuy;
import com.zg.cheyidao.bean.bean.ToBuyParts;
import com.zg.cheyidao.helper.ImagePathResolver;
import com.zg.cheyidao.fragment.editneed.RequireEditListener;
import com.zg.cheyidao.fragment.editneed.RequireUploadFragment;
import com.zg.cheyidao.fragment.editneed.RequireUploadFragment_;
import com.zg.cheyidao.fragment.editneed.RequireWriteFragment;
import com.zg.cheyidao.fragment.editneed.RequireWriteFragment_;
import com.zg.cheyidao.utils.ActionUtil;
import com.zg.cheyidao.widget.LoadingDialog;

public class PublishActivity extends BaseActivity implements RequireEditListener {

	RequireUploadFragment uploadFragment;
	private RequireWriteFragment writeFragment;

	private String imagePath;
	private String cameraPath = "";

	/**
	 * File Uri made just before the camera is launched. The capture branch of onActivityResult
	 * reads it back, so openImagePicker must have set it before that result arrives.
	 */
	private Uri photoUri;

	ToBuy toBuy;
	/**
	 * Starts false, so home and back open ToBuyListActivity_ before finishing unless this is set
	 * to true.
	 */
	boolean fromBuyList = false;

	TextView newsText;

	FrameLayout newsIconBg;

	int pendingState;

	MenuItem newsMenuItem;

	private ImagePathResolver imagePathResolver;

	LoadingDialog loadingDialog;

	/**
	 * Requires toBuy to be non-null with a non-empty getDetail(), because the frame number and
	 * parts name are taken from the first detail entry. The note always starts as an empty string.
	 */
	protected void initFragments() {
		loadingDialog = new LoadingDialog(this);
		uploadFragment = RequireUploadFragment_.newBuilder().build();

		writeFragment = RequireWriteFragment_.builder().carBrandName(toBuy.getCar_brand_name()).carBrandId(toBuy.getCar_brand_id()).carModelName(toBuy.getCar_model_name()).carModelId(toBuy.getCar_model_id())
				.detail(toBuy.getDetail()).carSubModelName(toBuy.getCar_sub_model_name()).carSubModelId(toBuy.getCar_sub_model_id()).frameNumber(toBuy.getDetail().get(0).getFrame_number()).editMode(true).note("")
				.carPartsName(toBuy.getDetail().get(0).getCar_parts_name()).build();
		writeFragment.setListener(this);

		getSupportActionBar().setTitle("\u5b8c\u5584\u53d1\u5e03\u6c42\u8d2d");
		addFragment(R.id.fragment_content, writeFragment, true);
		imagePathResolver = new ImagePathResolver(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_news, menu);
		newsMenuItem = menu.findItem(R.id.menu_news);
		// The news item starts hidden. The views found in its action view are kept in newsText and
		// newsIconBg.
		newsMenuItem.setVisible(false);
		RelativeLayout cartView = (RelativeLayout) newsMenuItem.getActionView().findViewById(R.id.cart_view);
		newsText = (TextView) newsMenuItem.getActionView().findViewById(R.id.news_text);
		newsIconBg = (FrameLayout) newsMenuItem.getActionView().findViewById(R.id.news_icon_bg);
		// Taps land on cart_view inside the action view, so they go to
		// PublishNewsMenuClickListener and never reach onOptionsItemSelected.
		cartView.setOnClickListener(new PublishNewsMenuClickListener(this));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// When fromBuyList is true the screen only finishes. Otherwise the list screen is
			// started first, so the user lands on it.
			if (fromBuyList) {
				finish();
				break;
			}
			ToBuyListActivity_.intentBuilder(this).start();
			finish();
			break;

		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	public void openImagePicker(int source) {
		switch (source) {
		case 1:
			if (CommonUtil.haveSDCard()) {
				photoUri = Uri.fromFile(StringUtil.createFile("jpg"));
				ActionUtil.toImageCapture(this, photoUri);
			}
			break;

		case 2:
			ActionUtil.toImageSelect(this);
			break;

		default:
			break;
		}
	}

	@Override
	public void onDemandPosted(String vin, String pids, String num) {
		fetchBuyerMsg(vin);
	}

	private void fetchBuyerMsg(String vinCode) {
		PublishBuyerMsgCallback publishBuyerMsg = new PublishBuyerMsgCallback(this, vinCode);
		newRequest().url("http://api.carparts.example/AppBV3/Buyer/getBuyerMsgIndex.html").execute(publishBuyerMsg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A gallery result adds an image only with RESULT_OK and a non-null data Uri, so cancelled
		// or empty picks add nothing.
		if (requestCode == ActionUtil.REQUEST_IMAGE_SELECT && resultCode == RESULT_OK && data != null && data.getData() != null) {
			imagePath = imagePathResolver.getPath(data.getData());
			writeFragment.addImage(imagePath);
		}
		// Intent data is not checked here because the captured image is read from photoUri, not
		// from the result intent.
		if (requestCode == ActionUtil.REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
			cameraPath = imagePathResolver.getPath(photoUri);
			writeFragment.addImage(cameraPath);
		}
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then the same routing as the home button.
		super.onBackPressed();
		if (fromBuyList) {
			finish();
		} else {
			ToBuyListActivity_.intentBuilder(this).start();
			finish();
		}
	}

}
