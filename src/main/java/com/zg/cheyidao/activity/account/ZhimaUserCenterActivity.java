/*
 * Store-owner account screen. `onResume` asks the server for the signed-in user's entry data
 * through `ZhimaEntryCallback`, and the result arrives in `updateUserInfo`. That method saves
 * member and store ids in `SessionHelper`, turns two numeric strings into a display state and
 * redraws the header with `updateStoreView`. A separate request via `loadMsgCenter` feeds
 * `updateMsgCount`, which totals unread counts for the grid adapter. The header, label views and
 * grid must be bound, and `initAdapter` run, before any callback arrives.
 */
package com.zg.cheyidao.activity.account;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.ZhimaMsgCenter;
import com.zg.cheyidao.bean.bean.ZhimaUserInfo;
import com.zg.cheyidao.bean.result.ZhimaMsgCenterResult;
import com.zg.cheyidao.bean.result.ZhimaUserInfoResult;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.util.SessionHelper;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.widget.NoScrollGridView;

public class ZhimaUserCenterActivity extends BaseActivity {
	
	protected SimpleDraweeView portrait;
	protected TextView name;
	protected TextView status;
	protected TextView auth;
	
	protected LinearLayout typeRoot;
	protected TextView type1;
	protected TextView type2;
	protected TextView type3;
	protected TextView type4;
	
	protected NoScrollGridView gridView;
	
	/**
	 * Created in `initAdapter`; `updateMsgCount` assumes it already exists.
	 */
	private TypeGridAdapter adapter;
	
	// 1: no store claimed, 2: claim under review, 3/5/6/7: own store (5 under review, 7 closed)
	int storeStatus = 0;
	
	/**
	 * Total message count, recomputed by `updateMsgCount`; the adapter is notified so it can show
	 * the new total.
	 */
	int msgCount;
	
	/**
	 * Latest user data from the server; the store cases of `updateStoreView` and
	 * `updateTypeLabels` read it.
	 */
	ZhimaUserInfo userInfo;
	
	protected void initAdapter() {
		adapter = new TypeGridAdapter(this);
		gridView.setAdapter(adapter);
	}
	
	/**
	 * Sums each entry's count string. A null list or a non-numeric count ends the loop silently,
	 * keeping the partial sum: counts "2", "x", "3" give 2.
	 */
	void updateMsgCount(ZhimaMsgCenterResult msgCenter) {
		int count = 0;
		try {
			for (ZhimaMsgCenter storeMsg : msgCenter.getData()) {
				count += Integer.parseInt(storeMsg.getCount());
			}
		} catch (Exception e) {
		}
		msgCount = count;
		adapter.notifyDataSetChanged();
	}
	
	void updateUserInfo(ZhimaUserInfoResult userInfoResult) {
		if (userInfoResult == null) {
			return;
		}
		userInfo = userInfoResult.getData();
		if (userInfo == null) {
			return;
		}
		// The member id saved here is the one `loadMsgCenter` sends; a store id is saved only when
		// non-empty, so an empty value leaves the previous one in place.
		SessionHelper.setMemberId(userInfo.getMember_id());
		SessionHelper.setMemberNickname(userInfo.getMember_nickname());
		if (!StringUtil.isEmpty(userInfo.getStore_id())) {
			SessionHelper.setStoreId(userInfo.getStore_id());
		}
		// -2 marks "not parsed". If `relate_store` fails to parse, both values stay -2. If only
		// `store_state` fails, the relate value is kept.
		int relateStatus = -2;
		int storeSubmitStatus = -2;
		try {
			relateStatus = Integer.parseInt(userInfo.getRelate_store());
			storeSubmitStatus = Integer.parseInt(userInfo.getStore_state());
		} catch (Exception e) {
		}
		
		// Relate 0 gives 1. A positive relate gives 2 only with state 2. Relate -1 maps state 1,
		// 2, 3, 0 to 3, 5, 6, 7, so "-1"/"3" gives 6. Any other combination leaves `storeStatus`
		// as it was, which the header still redraws.
		if (relateStatus == 0) {
			storeStatus = 1;
		} else if (relateStatus > 0) {
			if (storeSubmitStatus == 2) {
				storeStatus = 2;
			}
		} else if (relateStatus == -1) {
			if (storeSubmitStatus == 1) {
				storeStatus = 3;
			} else if (storeSubmitStatus == 2) {
				storeStatus = 5;
			} else if (storeSubmitStatus == 3) {
				storeStatus = 6;
			} else if (storeSubmitStatus == 0) {
				storeStatus = 7;
			}
		}
		updateStoreView();
	}
	
	/**
	 * An empty user id shows the message "user id is empty, please log in again" and sends no
	 * request.
	 */
	private void loadZhimaEntry() {
		String member_id = UserSession.getUserId();
		if (StringUtil.isEmpty(member_id)) {
			ToastUtil.show("用户id为空，请重新登陆");
			return;
		}
		
		new ApiRequest2().url("http://api.dealer.example/AppService/Dealer/zmaEntry.html").param("memberId", member_id).execute(new ZhimaEntryCallback(this));
	}
	
	/**
	 * Sends the member id that `updateUserInfo` last saved.
	 */
	final void loadMsgCenter() {
		String memberId = SessionHelper.getMemberId();
		new ApiRequest2().url("http://api.dealer.example/AppService/Dealer/storeMessageCenter.html").param("memberId", memberId).execute(new MsgCenterCallback(this));
	}
	
	/**
	 * States 1 and 2 use the built-in store icon and fixed text and hide the type row. States 3,
	 * 5, 6 and 7 show the store's image and name, and 5 and 7 add a status line. Any other value
	 * changes nothing.
	 */
	private void updateStoreView() {
		switch (storeStatus) {
		case 1:
			portrait.setImageURI(Uri.parse("res:///" + R.drawable.icon_store));
			name.setText("暂未认领店铺");
			status.setVisibility(View.GONE);
			auth.setVisibility(View.VISIBLE);
			// Only the unclaimed state makes the auth button visible with a click handler.
			auth.setOnClickListener(new StoreClickListener(this));
			typeRoot.setVisibility(View.GONE);
			break;
		case 2:
			portrait.setImageURI(Uri.parse("res:///" + R.drawable.icon_store));
			name.setText("您已申请认领店铺");
			status.setText("审核中");
			status.setVisibility(View.VISIBLE);
			auth.setVisibility(View.GONE);
			typeRoot.setVisibility(View.GONE);
			break;
		case 3:
			portrait.setImageURI(Uri.parse(userInfo.getStore_label()));
			name.setText(userInfo.getStore_name());
			status.setVisibility(View.GONE);
			auth.setVisibility(View.GONE);
			typeRoot.setVisibility(View.VISIBLE);
			updateTypeLabels();
			break;
		case 5:
			portrait.setImageURI(Uri.parse(userInfo.getStore_label()));
			name.setText(userInfo.getStore_name());
			status.setText("审核中");
			status.setVisibility(View.VISIBLE);
			auth.setVisibility(View.GONE);
			typeRoot.setVisibility(View.VISIBLE);
			updateTypeLabels();
			break;
		case 6:
			portrait.setImageURI(Uri.parse(userInfo.getStore_label()));
			name.setText(userInfo.getStore_name());
			status.setVisibility(View.GONE);
			auth.setVisibility(View.GONE);
			typeRoot.setVisibility(View.VISIBLE);
			updateTypeLabels();
			break;
		case 7:
			portrait.setImageURI(Uri.parse(userInfo.getStore_label()));
			name.setText(userInfo.getStore_name());
			status.setText("店铺已关闭");
			status.setVisibility(View.VISIBLE);
			auth.setVisibility(View.GONE);
			typeRoot.setVisibility(View.VISIBLE);
			updateTypeLabels();
			break;
		}
	}
	
	/**
	 * All four labels are hidden first so stale ones don't remain. "A:B:C:D:E" shows A to D and
	 * drops E. Text with no colon fills only the first label. Trailing empty parts are dropped by
	 * `split`, so "A:" shows just A.
	 */
	private void updateTypeLabels() {
		type1.setVisibility(View.GONE);
		type2.setVisibility(View.GONE);
		type3.setVisibility(View.GONE);
		type4.setVisibility(View.GONE);
		String typeString = userInfo.getSclass_name();
		if (StringUtil.isEmpty(typeString)) {
			return;
		}
		if (typeString.contains(":")) {
			String[] types = typeString.split(":");
			for (int i = 0; i < types.length; i++) {
				if (i == 0) {
					type1.setText(types[i]);
					type1.setVisibility(View.VISIBLE);
				} else if (i == 1) {
					type2.setText(types[i]);
					type2.setVisibility(View.VISIBLE);
				} else if (i == 2) {
					type3.setText(types[i]);
					type3.setVisibility(View.VISIBLE);
				} else if (i == 3) {
					type4.setText(types[i]);
					type4.setVisibility(View.VISIBLE);
				}
			}
		} else {
			type1.setText(typeString);
			type1.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Reloads on every resume, so the header reflects changes made on other screens.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadZhimaEntry();
	}

}
