/*
 * Home screen: it embeds the search fragment, shows a one-time tap-through guide, offers an app
 * update when the server reports a newer version, and shows unread message counts in its title
 * bar. Its views are bound by the generated subclass, which then calls initViews once. Message
 * counts are reloaded on every resume while a user is logged in. Most navigation goes to the login
 * screen when no user is logged in.
 */
package com.zg.cheyidao.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.account.ZhimaUserCenterActivity_;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.activity.publish.ToBuyListActivity_;
import com.zg.cheyidao.app.AppConfig;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.bean.bean.PushList;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.fragment.searchmain.SearchMainFragment;
import com.zg.cheyidao.fragment.searchmain.SearchMainFragment_;
import com.zg.cheyidao.helper.LocationHelper;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.util.UserSession;

public class SearchMainActivity extends BaseActivity {
	ImageView guideImage;

	TextView messageNumber;

	TextView messageListNumber;

	RelativeLayout titleLayout;

	SearchMainFragment searchFragment;

	/**
	 * Runs only when the stored push number equals "0".
	 */
	private void checkNewVersion() {
		if (AppConfig.getPushNum().equals("0")) {
			newRequest()
					.url("https://api.shop.example/AppBV3/Buyer/newVersionMsg.html")
					.param("memberType", "1")
					.param("pushNum", AppConfig.getPushNum())//推送号
					.execute(new ApiRequestCallBack<PushList>() {
						@Override
						public void onSuccess(PushList pushList) {
							final String newVersionCode = pushList.getVersionNo();
							final String downloadUrl = pushList.getUrl();
							// Versions are compared as integers, so "9" is older than "10"; a
							// dialog appears only if the server version is higher.
							if (Integer.valueOf(AppConfig.getVersionCode(SearchMainActivity.this)) < Integer.valueOf(newVersionCode)) {
								AlertDialog.Builder dialog = new AlertDialog.Builder(SearchMainActivity.this);
								dialog.setMessage("发现新版本" + newVersionCode + "\n您确定要更新示例应用吗？");
								dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
										startActivity(browserIntent);
										finish();
										// After the browser is opened for the download, the
										// process is ended.
										System.exit(0);

									}
								}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										//do nothing
									}
								}).create().show();
							}
						}
					});
		}
	}

	int[] guideImages = {
			R.drawable.car_vin,
			R.drawable.bra_cod,
			R.drawable.acc_rel,
			R.drawable.gui_lis};
	/**
	 * Index of the next guide image; showGuide uses it and then advances it.
	 */
	int guideIndex = 0;

	/**
	 * Each call shows one image and advances the index, so the first call shows image 0 and clicks
	 * show 1, 2 and 3. With guideIndex at 4 the next click hides the image and stores false under
	 * "has_show_guide".
	 */
	private void showGuide() {
		guideImage.setVisibility(View.VISIBLE);
		guideImage.setImageResource(guideImages[guideIndex++]);
		guideImage.setClickable(true);
		guideImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (guideIndex < guideImages.length) {
					showGuide();
				} else {
					guideImage.setVisibility(View.GONE);
					guideImage.setClickable(false);
					SPUtils.put(SearchMainActivity.this, "has_show_guide", false);
				}
			}
		});
	}

	/**
	 * Message, settings and Zhima targets need a login and open the login screen otherwise; the
	 * service target needs none.
	 */
	protected void handleClick(View view) {
		switch (view.getId()) {
			case R.id.message_page:
				if (UserSession.isLogin()) {
					MessageCenterActivity_.intent(this).start();
				} else {
					LoginActivity_.intent(this).start();
				}
				break;
			case R.id.service_page:
				new AlertDialog.Builder(this)
						.setMessage("客服热线：" + AppConfig.getServicePhone() + "\n拨打电话寻求帮助吗？")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// ACTION_DIAL only fills in the dialer with the service number;
								// the user still has to place the call.
								Intent serviceIntent = new Intent(Intent.ACTION_DIAL,
										Uri.parse("tel:" + AppConfig.getServicePhone()));
								startActivity(serviceIntent);
							}
						})
						.setNegativeButton("取消", null).create().show();
				break;
			case R.id.main_page:
				if (UserSession.isLogin()) {
					MainSetActivity_.intent(this).start();
				} else {
					LoginActivity_.intent(this).start();
				}
				break;
			case R.id.zhi_ma_page:
				if (UserSession.isLogin()) {
					ZhimaUserCenterActivity_.intent(this).start();
				} else {
					LoginActivity_.intent(this).start();
				}

				break;
			default:
				break;
		}
	}

	protected void openToBuyList() {
		if (UserSession.isLogin()) {
			ToBuyListActivity_.intentBuilder(this).start();
		} else {
			LoginActivity_.intent(this).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 with data carries a BrandDetail under "data", which is posted on EventBus
		// with code 22.
		if (requestCode == 1 && data != null) {
			Bundle bundle = data.getExtras();
			BrandDetail brandDetail = (BrandDetail) bundle.get("data");
			EventBus.getInstance().post(22, brandDetail);
		}
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("您确定要退出示例应用吗？");
		// Not cancelable, so the dialog can only close through one of its buttons.
		dialog.setCancelable(false);
		dialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				finish();
				System.exit(0);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				//do nothing
			}
		}).create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Sellers and buyers fetch their counts from different URLs.
	 */
	private void loadMessageIndex() {
		String url = "http://api.shop.example/AppBV3/Buyer/getBuyerMsgIndex.html";
		if (UserSession.isSeller()) {
			url = "http://api.shop.example/AppBV3/Buyer/getSellerMsgIndex.html";
		}
		newRequest()
				.url(url)
				.execute(new ApiRequestCallBack<MessageCenter>() {
					@Override
					public void onSuccess(MessageCenter messageCenter) {
						// Each count is parsed on its own, and a missing or non-numeric value
						// counts as 0 without affecting the others.
						int pushOrderCount = 0;
						try {
							pushOrderCount = Integer.parseInt(messageCenter.getPush_order_msg_count());
						} catch (Exception ignore) {
						}
						int demandOrderCount = 0, systemCount = 0;
						try {
							demandOrderCount = Integer.parseInt(messageCenter.getDemand_order_msg_count());
						} catch (Exception ignore) {
						}
						try {
							systemCount = Integer.parseInt(messageCenter.getSystem_msg_count());
						} catch (Exception ignore) {
						}

						int msgCount = pushOrderCount + demandOrderCount + systemCount;
						String countText = String.valueOf(msgCount);
						// The badge is capped: 40 + 50 + 20 = 110 is shown as "99".
						if (msgCount >= 99) {
							countText = "99";
						}
						// The list badge depends only on demand-order messages.
						if (demandOrderCount > 0) {
							messageListNumber.setVisibility(View.VISIBLE);
						} else {
							messageListNumber.setVisibility(View.GONE);
						}
						messageNumber.setText(countText);
						// The badge is hidden when the total is 0.
						messageNumber.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
					}

				});
	}

	@Override
	public void onResume() {
		super.onResume();
		if (UserSession.isLogin()) {
			loadMessageIndex();
		}
	}

	protected void initViews() {
		getWindow().setBackgroundDrawable(null);
		// From SDK 19 the title bar is made taller by the status bar height and padded by it at
		// the top, so its content sits below the status bar; heights 56 and 24 give 80 with 24 of
		// padding.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			titleLayout.getLayoutParams().height = CommonUtil.getActionBarHeight(this) + CommonUtil.getStatusBarHeight(this);
			titleLayout.setPadding(0, CommonUtil.getStatusBarHeight(this), 0, 0);
		}

		searchFragment = SearchMainFragment_.builder().build();
		addFragment(R.id.ll_search_main_frag_container, searchFragment, false);

		LocationHelper.getInstance().locate(this, false);

		// A missing value counts as true, so the guide shows on first launch and stops after
		// showGuide stores false.
		boolean hasShown = (Boolean) SPUtils.get(this, "has_show_guide", Boolean.valueOf(true));
		if (hasShown) {
			showGuide();
		}

		checkNewVersion();
	}
}
