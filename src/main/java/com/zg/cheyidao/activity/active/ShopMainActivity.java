/*
 * Store detail screen showing the shop profile, service tags, ratings, verification mark, newest
 * review and activity list. onViewReady creates the activity adapter and sends three independent
 * GET requests, for the details, the newest review and the activities, each handled by its own
 * callback object. bindShopInfo, bindLatestReview and refreshActivityList read the shop,
 * shopEvaluate and activeList fields respectively, so each field must be filled before its method
 * runs. The three requests can complete in any order.
 */
package com.zg.cheyidao.activity.active;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.activity.more.RemarkOnActivity_;
import com.zg.cheyidao.bean.bean.Evaluate;
import com.zg.cheyidao.bean.bean.Shop;
import com.zg.cheyidao.bean.bean.ShopActive;
import com.zg.cheyidao.bean.bean.ShopEvaluate;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ShopMainActivity extends BaseActivity {

    protected SimpleDraweeView logo;
    protected TextView shopName;
    protected LinearLayout servicesLayout;
    protected TextView authMark;
    protected TextView businessTime;
    protected TextView address;
    protected TextView phone;
    protected TextView viewNum;
    protected TextView collectNum;
    protected TextView subscribeNum;
    protected TextView evaluateNum;
    protected TextView environmentCredit;
    protected TextView masterCredit;
    protected TextView speedCredit;
    protected TextView professionCredit;
    protected TextView serviceCredit;
    protected LinearLayout evaluateLayout;
    Shop shop;
    ShopEvaluate shopEvaluate;
    /**
     * Created empty in initAdapter; refreshActivityList shows or hides the activity section based
     * on it.
     */
    List<ShopActive>activeList;
    private ActiveListAdapter activeAdapter;
    //最新一条评论
    protected SimpleDraweeView customerPortrait;
    protected TextView customerName;
    protected TextView evaluateTime;
    protected TextView evaluateContent;
    protected FrameLayout replyLayout;
    protected TextView replyContent;
    protected FrameLayout noEvaluateLayout;

    protected LinearLayout activityLayout;
    protected NoScrollListView activityList;

    /**
     * Taken from the intent and used by every request and by the link to the full review list.
     */
    protected String storeId;

    /**
     * Names and colors arrive as colon-separated strings paired by position, with colors reused
     * cyclically: names "a:b:c" with colors "#f00:#0f0" give c the first color. Existing tags are
     * removed first, so a second render does not duplicate them.
     */
    private void renderServiceTags(LinearLayout layout, Shop shop) {
        layout.removeAllViews();
        String sclass_name = shop.getSclass_name();
        String sclass_color = shop.getSclass_color();
        String[] sclass_name_arr = sclass_name.split(":");
        String[] sclass_color_arr = sclass_color.split(":");
        for (int i = 0; i < sclass_name_arr.length; i++) {
            String name = sclass_name_arr[i];
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.service_class_text, null);
            textView.setText(name);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            textView.setBackgroundColor(android.graphics.Color.parseColor(sclass_color_arr[i % sclass_color_arr.length]));
            layout.addView(textView);
        }
    }
    private void initAdapter(){
        activeList = new ArrayList<ShopActive>();
        activeAdapter=new ActiveListAdapter(this);
        activityList.setAdapter(activeAdapter);
    }

    private void loadShopDetail() {
        new ApiRequest2()
                .url("http://api.dealer-app.example/AppService/Dealer/getStoreDetail.html")
                .param("storeId", storeId)
                .param("memberId", UserSession.getUserId())
                .get(new ShopDetailCallback(this));
    }

    final void bindShopInfo() {
        logo.setImageURI(Uri.parse(shop.getStore_label()));
        shopName.setText(shop.getStore_name());
        renderServiceTags(servicesLayout, shop);
        businessTime.setText(shop.getStore_working_time());
        address.setText(shop.getStore_address());
        viewNum.setText(shop.getStore_hits());
        collectNum.setText(shop.getStore_collect());
        subscribeNum.setText(shop.getStore_sales());
        evaluateNum.setText(shop.getStore_reviews());
        serviceCredit.setText(shop.getStore_service_credit());
        environmentCredit.setText(shop.getStore_envoriment_credit());
        masterCredit.setText(shop.getStore_master_credit());
        speedCredit.setText(shop.getStore_speed_credit());
        professionCredit.setText(shop.getStore_profession_credit());
        phone.setText(shop.getStore_tel());
        // Only store_auth exactly equal to "1" counts as verified; null or any other value shows
        // the unverified mark.
        if ("1".equals(shop.getStore_auth())) {
            authMark.setText("已认证");
            Drawable drawable = getResources().getDrawable(R.drawable.dem_auth);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its intrinsic size first or the icon would not appear.
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            authMark.setCompoundDrawables(drawable, null, null, null);
        } else {
            authMark.setText("未认证");
            Drawable drawable = getResources().getDrawable(R.drawable.dem_auth_no);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            authMark.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * pageNo 1 with pageSize 1 fetches only the newest review, which is all this screen shows; the
     * full list opens through showEvaluates.
     */
    private void loadReviews() {
        new ApiRequest2()
                .url("http://api.dealer-app.example/AppService/Dealer/getStoreReviewList.html")
                .param("storeId", storeId)
                .param("memberId", UserSession.getUserId())
                .param("pageNo", "1")
                .param("pageSize", "1")
                .get(new ReviewCallback(this));
    }

    final void  bindLatestReview(){
        List<Evaluate> eList=shopEvaluate.getReviews();
        // A null or empty review list shows the placeholder instead of the review block.
        if(null!=eList&&eList.size()>0){
            evaluateLayout.setVisibility(View.VISIBLE);
            noEvaluateLayout.setVisibility(View.GONE);
            Evaluate evaluate=eList.get(0);
            customerPortrait.setImageURI(Uri.parse(evaluate.getFrom_member_avatar()));
            customerName.setText(evaluate.getFrom_member_nickname());
            evaluateTime.setText(evaluate.getReview_addtime());
            evaluateContent.setText(evaluate.getReview_content());
            // The reply text is cleared as well as hidden, so no earlier reply stays in the view.
            if(StringUtil.isEmpty(evaluate.getStore_reply())){
                replyLayout.setVisibility(View.GONE);
                replyContent.setText("");
            }else {
                replyLayout.setVisibility(View.VISIBLE);
                replyContent.setText(evaluate.getStore_reply());
            }
        }else {
            evaluateLayout.setVisibility(View.GONE);
            noEvaluateLayout.setVisibility(View.VISIBLE);
        }
    }
    private void loadActivities(){
        new ApiRequest2()
                .url("http://api.dealer-app.example/AppService/Dealer/getStoreActivity.html")
                .param("storeId", storeId)
                .param("filter","1")
                .get(new ActivityListCallback(this));
    }

    final void refreshActivityList(){
        // The section is hidden when the list is null or empty, and the adapter is notified in
        // either case.
        if(null!=activeList&&activeList.size()>0){
            activityLayout.setVisibility(View.VISIBLE);
        }else {
            activityLayout.setVisibility(View.GONE);
        }
        activeAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter has to exist before the activity list can be refreshed.
     */
    protected void onViewReady() {
        initAdapter();
        loadShopDetail();
        loadReviews();
        loadActivities();
    }

    protected void showEvaluates() {
        // Opens the full review list for the same store.
        RemarkOnActivity_.createBuilder(this).storeId(storeId).start();
    }

}
