/*
 * Binds the second creation screen to its layout, its launch extras and its start-up work.
 * onCreate installs this screen's view notifier just long enough to register the listener and read
 * extras. It then restores the previous notifier and inflates the layout. The resulting
 * onViewChanged binds the service list and the commit button, then calls startSubmit, so the
 * service fetch starts as soon as the view exists. The nested builder writes ten store fields
 * under the same keys readIntentExtras reads, linking the first step's data to this one.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZhimaCreateStep2Activity_ extends ZhimaCreateStep2Activity
    implements HasViews, OnViewChangedListener {

  /**
   * Collects the listener registered during initFromBundle and calls onViewChanged after each
   * content change.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public static ZhimaCreateStep2Builder builder(Context context) {
    return new ZhimaCreateStep2Builder(context);
  }

  private void initFromBundle(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must come before initFromBundle so the registration reaches viewInjector. The previous
    // notifier is restored right after super.onCreate.
    OnViewChangedNotifier previousViewEventListener = OnViewChangedNotifier.replaceNotifier(viewInjector);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewEventListener);
    // Inflating through the overridden setContentView is what fires onViewChanged, and with it
    // startSubmit.
    setContentView(R.layout.activity_zhima_create_step2);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each content change looks up the list and button again and calls startSubmit again, starting
    // another service fetch.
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

  /**
   * Each of the ten keys is copied only if present. A key that is absent leaves its field at its
   * previous value, which is null on first launch.
   */
  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ == null) {
      return;
    }
    if (extras_.containsKey("storeId")) {
      storeId = extras_.getString("storeId");
    }
    if (extras_.containsKey("licensePath")) {
      licensePath = extras_.getString("licensePath");
    }
    if (extras_.containsKey("time")) {
      time = extras_.getString("time");
    }
    if (extras_.containsKey("areaName")) {
      areaName = extras_.getString("areaName");
    }
    if (extras_.containsKey("areaId")) {
      areaId = extras_.getString("areaId");
    }
    if (extras_.containsKey("name")) {
      name = extras_.getString("name");
    }
    if (extras_.containsKey("portraitPath")) {
      portraitPath = extras_.getString("portraitPath");
    }
    if (extras_.containsKey("chainId")) {
      chainId = extras_.getString("chainId");
    }
    if (extras_.containsKey("address")) {
      address = extras_.getString("address");
    }
    if (extras_.containsKey("phone")) {
      phone = extras_.getString("phone");
    }
  }

  /**
   * A replacement intent is read at once, so the store fields follow the latest intent.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // The list view must be bound before any service result is shown, since applyServiceResult
    // sets its adapter.
    serviceListView = (ListView) finder.findViewById(R.id.service_list);
    View commit = finder.findViewById(R.id.commit);
    if (commit != null) {
      commit.setOnClickListener(new SubmitClickListener(this));
    }
    // Runs after the view binding, so the loading dialog and the service request start with the
    // list view in place.
    startSubmit();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
    // Below API level 5 the platform does not route the back key to onBackPressed, so a first
    // press with no repeats is forwarded by hand.
    if (SdkVersionHelper.getSdkInt() < 5) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_BACK: {
          if (keyEvent.getRepeatCount() == 0) {
            onBackPressed();
          }
        }
      }
    }
    return super.onKeyDown(keyCode, keyEvent);
  }

  /**
   * Every setter stores one string extra under the key that readIntentExtras reads, and returns
   * the builder for chaining.
   */
  public static class ZhimaCreateStep2Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<ZhimaCreateStep2Builder> {
    public ZhimaCreateStep2Builder(Context context) {
      super(context, ZhimaCreateStep2Activity_.class);
    }

    public ZhimaCreateStep2Builder storeId(String storeId) {
      return super.extra("storeId", storeId);
    }

    public ZhimaCreateStep2Builder licensePath(String licensePath) {
      return super.extra("licensePath", licensePath);
    }

    public ZhimaCreateStep2Builder time(String time) {
      return super.extra("time", time);
    }

    public ZhimaCreateStep2Builder areaName(String areaName) {
      return super.extra("areaName", areaName);
    }

    public ZhimaCreateStep2Builder areaId(String areaId) {
      return super.extra("areaId", areaId);
    }

    public ZhimaCreateStep2Builder name(String name) {
      return super.extra("name", name);
    }

    public ZhimaCreateStep2Builder portraitPath(String portraitPath) {
      return super.extra("portraitPath", portraitPath);
    }

    public ZhimaCreateStep2Builder chainId(String chainId) {
      return super.extra("chainId", chainId);
    }

    public ZhimaCreateStep2Builder address(String address) {
      return super.extra("address", address);
    }

    public ZhimaCreateStep2Builder phone(String phone) {
      return super.extra("phone", phone);
    }

    @Override
    public void startForResult(int requestCode) {
      // From a non-activity context the screen starts with startActivity, so no result is returned
      // for the request code.
      if (context instanceof android.app.Activity) {
        ((android.app.Activity) context).startActivityForResult(intent, requestCode);
      } else {
        context.startActivity(intent);
      }
    }
  }
}
