/*
 * Activity subclass that connects ShopMainActivity to its layout and its launching intent.
 * onCreate copies the storeId extra into the parent. setContentView then fires onViewChanged,
 * which finds each view, wires the show-all-evaluates click and calls onViewReady, so the store id
 * is set before any request is sent. The nested builder puts storeId under the key that
 * injectExtras reads.
 */
package com.zg.cheyidao.activity.active;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.NoScrollListView;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopMainActivity_
  extends ShopMainActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Notifier that calls onViewChanged each time a content view is set.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void injectExtras() {
    Bundle extras_ = getIntent().getExtras();
    // storeId changes only when the extras contain the key; otherwise it keeps its current value,
    // which is null on first launch.
    if (extras_ != null && extras_.containsKey("storeId")) {
      storeId = extras_.getString("storeId");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes viewHelper current during super.onCreate so that initFromBundle registers this
    // activity on it, then restores the earlier notifier.
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    // Setting the layout last runs onViewChanged, and with it the three network requests, after
    // storeId is already in place.
    setContentView(R.layout.activity_shop_main);
  }

  private void initFromBundle(Bundle savedInstanceState_) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only on SDK levels below 5 is the first back press forwarded to onBackPressed.
    if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
      onBackPressed();
                  }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Each field receives whatever view the layout holds under that id; the parent's bind methods
    // expect every one of them to be found.
    noEvaluateLayout = ((FrameLayout)finder.findViewById(R.id.fl_no_evaluate));
    replyContent = ((TextView)finder.findViewById(R.id.txt_reply_evaluate_content));
    viewNum = ((TextView)finder.findViewById(R.id.view_num));
    evaluateNum = ((TextView)finder.findViewById(R.id.evaluate_num));
    serviceCredit = ((TextView)finder.findViewById(R.id.service_credit));
    speedCredit = ((TextView)finder.findViewById(R.id.speed_credit));
    address = ((TextView)finder.findViewById(R.id.txt_shop_address));
    phone = ((TextView)finder.findViewById(R.id.txt_shop_phone));
    customerPortrait = ((SimpleDraweeView)finder.findViewById(R.id.img_customer_portrait));
    professionCredit = ((TextView)finder.findViewById(R.id.profession_credit));
    customerName = ((TextView)finder.findViewById(R.id.txt_customer_name));
    subscribeNum = ((TextView)finder.findViewById(R.id.subscribe_num));
    evaluateContent = ((TextView)finder.findViewById(R.id.txt_evaluate_content));
    shopName = ((TextView)finder.findViewById(R.id.txt_shop_name));
    masterCredit = ((TextView)finder.findViewById(R.id.master_credit));
    replyLayout = ((FrameLayout)finder.findViewById(R.id.fl_reply_evaluate));
    collectNum = ((TextView)finder.findViewById(R.id.collect_num));
    activityList = ((NoScrollListView)finder.findViewById(R.id.lst_activity));
    evaluateLayout = ((LinearLayout)finder.findViewById(R.id.ll_evaluate));
    activityLayout = ((LinearLayout)finder.findViewById(R.id.ll_activity_root));
    businessTime = ((TextView)finder.findViewById(R.id.txt_business_time));
    logo = ((SimpleDraweeView)finder.findViewById(R.id.img_shop_logo));
    environmentCredit = ((TextView)finder.findViewById(R.id.envoriment_credit));
    authMark = ((TextView)finder.findViewById(R.id.txt_auth_mark));
    evaluateTime = ((TextView)finder.findViewById(R.id.txt_evaluate_time));
    servicesLayout = ((LinearLayout)finder.findViewById(R.id.ll_services));
    {
      View view = finder.findViewById(R.id.show_all_evaluates);
      // The click is attached only if the layout contains that view.
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          public void onClick(View view) {
            ShopMainActivity_ .this.showEvaluates();
          }

        });
      }
    }
    // Called after every field is bound, because onViewReady's adapter setup uses activityList.
    onViewReady();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView variant notifies, so replacing the layout rebinds all fields and runs
    // onViewReady again, which sends the requests again.
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent intent) {
    // A new intent refreshes only storeId; data already loaded is not fetched again here.
    super.setIntent(intent);
    injectExtras();
  }

  public static ShopMainActivityBuilder builder(Context context) {
    return new ShopMainActivityBuilder(context);
  }

  public static class ShopMainActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ShopMainActivityBuilder> {
    public ShopMainActivityBuilder(Context context) {
      super(context, ShopMainActivity_.class);
    }

    public ShopMainActivityBuilder storeId(String storeId) {
      return super.extra("storeId", storeId);
    }

    @Override
    public void startForResult(int requestCode) {
      // Without an Activity context there is nowhere to deliver a result, so the screen starts
      // normally and the request code is dropped.
      if (context instanceof android.app.Activity) {
        ((android.app.Activity) context).startActivityForResult(intent, requestCode);
      } else {
        context.startActivity(intent);
      }
    }
  }
}
