/*
 * Detail screen for one store activity. It requests the activity by id, shows its images in an
 * auto-rolling pager and lets the owner edit, close or delete it. `loadDetail` sets the bottom
 * button labels from `pageType`, shows the buttons only to the owning store, and starts the detail
 * request. The callback, outside this class, fills the text fields and `imageUrls` and then
 * presumably calls `initImagePager`. Close and delete both go through `cancelOrDelete`, picked by
 * `pageType`.
 */
package com.zg.cheyidao.activity.active;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.util.SessionHelper;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.widget.IndicatePager;

import java.util.ArrayList;

public class ActiveDetailActivity extends BaseActivity {

	TextView titleView;
	TextView timeView;
	TextView addressView;
	TextView contentView;
	LinearLayout bottomCheckLayout;
	TextView editView;
	TextView cancelView;
    IndicatePager indicatePager;
	
	// 图片相关
	int currentIndex = 0;
	/**
	 * Cleared by `loadDetail` before each detail request. Both the pager and the editor launch
	 * read it.
	 */
	ArrayList<String> imageUrls;
	
	String content;
	
	String address;
	
	String time;
	
	String title;
	
	String activityId;
	
	String storeId;
	
	/**
	 * 1 means a running activity, which can be closed. 2 or 3 means one that can only be deleted.
	 */
	int pageType;
	
	/**
	 * When true, the edit and cancel bar stays hidden even for the owning store.
	 */
	boolean fromMainPage;
	
	String contact;
	
	String description;
	
	ArrayList<View> imageViews;
	
    /**
     * Inflates one page per image URL and positions the indicator 20 px above the bottom.
     */
    void initImagePager() {
		imageViews = new ArrayList<View>();
        for (int i = 0; i < imageUrls.size(); i++) {
        	View view = getLayoutInflater().inflate(R.layout.item_image_active, null);
			SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.active_image_top);
			imageView.setImageURI(Uri.parse(imageUrls.get(i)));
        	imageViews.add(view);
        }
        
        LinearLayout indicateView = indicatePager.getIndicateView();
        RelativeLayout.LayoutParams indicateParams = (RelativeLayout.LayoutParams) indicateView.getLayoutParams();
        indicateParams.setMargins(0, 0, 0, 20);
        indicateView.setLayoutParams(indicateParams);
        
        // A single image gets transparent dots, so no indicator is visible.
        if (imageUrls.size() == 1) {
			indicatePager.setIndicatorRes(R.drawable.drawable_translucency, R.drawable.drawable_translucency);
		} else {
			indicatePager.setIndicatorRes(R.drawable.dot_gray, R.drawable.dot_orange);
		}
        
        indicatePager.setIndicatorVisibility(true);
        indicatePager.setViewPagerAdapter(new ImagePagerAdapter(this));
        // The pager advances automatically every 3000 ms.
        indicatePager.setAutoRollTime(3000);
        indicatePager.setOnPageChangeListener(new ImagePageChangeListener(this));
    }
	
	// 删除活动
	private void deleteActivity() {
		newSessionRequest().url("http://api.dealer.example/AppService/Dealer/deleteActivity.html").param("activityId", activityId).execute(new DeleteActivityCallback(this));
	}
	
	// 关闭活动
	private void closeActivity() {
		newSessionRequest().url("http://api.dealer.example/AppService/Dealer/closeActivity.html").param("activityId", activityId).execute(new CloseActivityCallback(this));
	}
	
	/**
	 * 根据传递过来的标识，获取活动详情
	 */
	protected void loadDetail() {
		// Any other `pageType` leaves the buttons with their layout text.
		if (pageType == 1) {
			cancelView.setText("取消活动");
			editView.setText("编辑活动");
		}
		if (pageType == 2 || pageType == 3) {
			cancelView.setText("删除");
			editView.setText("编辑上线");
		}
		
		// The bar shows only when `storeId` is non-empty, equals the session's store id, and the
		// screen was not opened from the main page.
		if (StringUtil.isEmpty(storeId) || !storeId.equals(SessionHelper.getStoreId()) || fromMainPage) {
			bottomCheckLayout.setVisibility(View.GONE);
		} else {
			bottomCheckLayout.setVisibility(View.VISIBLE);
		}
		imageUrls = new ArrayList<>();
		newSessionRequest().url("http://api.dealer.example/AppService/Dealer/getActivityDetail.html").param("activityId", activityId).execute(new ActiveDetailCallback(this));
	}
	
	/**
	 * Every `pageType` other than 1, including 0 when the extra is absent, deletes rather than
	 * closes.
	 */
	protected void cancelOrDelete() {
		if (pageType == 1) {
			closeActivity();
		} else {
			deleteActivity();
		}
	}
	
	/**
	 * Passes the loaded fields to the editor and finishes this screen, so returning from the
	 * editor does not come back to stale detail.
	 */
	protected void openEditor() {
		EditActiveActivity_.builder(this).
							title(title).
							activityId(activityId).
							time(time).
							address(address).
							content(content).
							imageUrls(imageUrls).
							start();
		finish();
	}
}
