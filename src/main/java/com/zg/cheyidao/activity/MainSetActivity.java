package com.zg.cheyidao.activity;

import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.fragment.main.UserCenterFragment;
import com.zg.cheyidao.fragment.main.UserCenterFragment_;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.util.UserSession;

public class MainSetActivity extends BaseActivity {

	TextView badgeView;

	UserCenterFragment userCenterFragment = UserCenterFragment_.builder().build();

	private void updateBadge(MessageCenter messageCenter) {
		int orderCount = 0;
		try {
			orderCount = Integer.parseInt(messageCenter.getPush_order_msg_count());
		} catch (Exception ignore) {
		}
		int demandCount = 0, systemCount = 0;
		try {
			demandCount = Integer.parseInt(messageCenter.getDemand_order_msg_count());
		} catch (Exception ignore) {
		}
		try {
			systemCount = Integer.parseInt(messageCenter.getSystem_msg_count());
		} catch (Exception ignore) {
		}

		int msgCount = demandCount + orderCount + systemCount;
		if (msgCount >= 99) {
			badgeView.setText("99");
			badgeView.setVisibility(View.VISIBLE);
		} else if (msgCount > 0) {
			badgeView.setText(String.valueOf(msgCount));
			badgeView.setVisibility(View.VISIBLE);
		} else {
			badgeView.setVisibility(View.GONE);
		}
	}

	private void fetchMessageCount() {
		if (UserSession.isLogin()) {
			new ApiRequest2()
					.url("http://api.shop.example/AppBV3/Buyer/getBuyerMsgIndex.html")
					.param("memberId", UserSession.getUserId())
					.execute(new ApiRequestCallBack<MessageCenter>() {
						@Override
						public void onSuccess(MessageCenter messageCenter) {
							updateBadge(messageCenter);
						}

					});
		}
	}

	private void fetchMessageIndex() {
		newRequest()
				.url("http://api.shop.example/AppBV3/Buyer/getBuyerMsgIndex.html")
				.execute(new ApiRequestCallBack<MessageCenter>() {
					@Override
					public void onSuccess(MessageCenter messageCenter) {
						updateBadge(messageCenter);
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		if (UserSession.isLogin()) {
			fetchMessageIndex();
		}
	}

	protected void initViews() {
		fetchMessageCount();
		addFragment(R.id.content_layout, userCenterFragment, false);
	}

	protected void openMessageCenter() {
		MessageCenterActivity_.intent(this).start();
	}
}
