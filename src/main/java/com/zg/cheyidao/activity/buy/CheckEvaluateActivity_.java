/*
 * Binds CheckEvaluateActivity to activity_evaluate. onCreate reads the demandId extra and sets the
 * layout. The resulting view-change notification assigns the rating bar, comment field and reply
 * views, then creates the loading dialog. No click listeners are set here, so replying goes
 * through the options menu. CheckEvaluateIntentBuilder builds intents carrying demandId.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.RatingBar;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckEvaluateActivity_ extends CheckEvaluateActivity implements HasViews, OnViewChangedListener {

  public static CheckEvaluateIntentBuilder newIntentBuilder(Context context) {
    return new CheckEvaluateIntentBuilder(context);
  }

  /**
   * A private notifier that each setContentView overload fires, reaching onViewChanged.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  private void injectArgs(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
  }

  private void injectExtras() {
    Bundle args_ = getIntent().getExtras();
    // If the extra is missing, demandId keeps its current value, which is null on first creation.
    if (args_ != null && args_.containsKey("demandId")) {
      demandId = args_.getString("demandId");
    }
  }

  @Override
  public void onViewChanged(HasViews finder) {
    replyLayout = (LinearLayout)finder.findViewById(R.id.ll_reply_layout);
    ratingBar = (RatingBar)finder.findViewById(R.id.seller_evaluate_rating);
    commentEdit = (EditText)finder.findViewById(R.id.et_comment_content);
    replyText = (TextView)finder.findViewById(R.id.et_reply_content);
    // The loading dialog is created only after the views are bound.
    initLoadingDialog();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The injector is installed before the listener registers, and the previous notifier is
    // restored after super.onCreate. Setting the layout afterwards triggers onViewChanged.
    OnViewChangedNotifier oldHelper = OnViewChangedNotifier.replaceNotifier(viewInjector);
    injectArgs(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(oldHelper);
    setContentView(R.layout.activity_evaluate);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back-key handling here applies only below SDK 5.
    if(SdkVersionHelper.getSdkInt() < 5) {
      if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A replaced intent re-reads demandId.
    injectExtras();
  }

  public static class CheckEvaluateIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<CheckEvaluateIntentBuilder> {
      public CheckEvaluateIntentBuilder(android.content.Context context) {
          super(context, CheckEvaluateActivity_.class);
      }

      public CheckEvaluateIntentBuilder demandId(String demandId) {
          return super.extra("demandId", demandId);
      }

      @Override
      public void startForResult(int requestCode) {
          // A context that is not an Activity falls back to startActivity and receives no result.
          if (context instanceof android.app.Activity) {
              ((android.app.Activity) context).startActivityForResult(intent, requestCode);
          } else {
              context.startActivity(intent);
          }
      }
  }
}
