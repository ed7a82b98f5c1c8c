/*
 * Wires the store-creation first screen to its layout, its launch extras and its result handling.
 * onCreate swaps in this screen's view notifier so that the listener registration and extras
 * reading in initialize land on it. It then restores the previous notifier and inflates the
 * layout. Each setContentView variant fires onViewChanged, which binds the views, attaches the
 * click handlers and then calls initViews. Extras are read once at creation and again whenever
 * setIntent replaces the intent. The nested builder puts the store id, phone and name under the
 * same keys that readIntentExtras looks for.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.MarqueeTextView;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZhimaCreateStep1Activity_ extends ZhimaCreateStep1Activity implements HasViews, OnViewChangedListener {

  /**
   * Owned by this activity. It collects listeners registered while it is the current notifier and
   * tells them once a content view exists.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public static ZhimaCreateStep1Builder intentBuilder(Context context) {
    return new ZhimaCreateStep1Builder(context);
  }

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration goes to whichever notifier is current, so this one must be installed before
    // initialize runs. The returned notifier is kept so it can be restored.
    OnViewChangedNotifier previousViewEventListener = OnViewChangedNotifier.replaceNotifier(viewInjector);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewEventListener);
    // Inflating here triggers the overridden setContentView, which fires onViewChanged. That runs
    // only after super.onCreate has finished.
    setContentView(R.layout.activity_zhima_create_step1);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Fires after every content change, so views are looked up again against the new hierarchy and
    // click handlers are attached again.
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

  private void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    // A launch with no extras leaves storeId, storeTel and storeName as they were. A key that is
    // absent leaves only its own field unchanged.
    if (extras == null) {
      return;
    }
    if (extras.containsKey("storeId")) {
      storeId = extras.getString("storeId");
    }
    if (extras.containsKey("storeTel")) {
      storeTel = extras.getString("storeTel");
    }
    if (extras.containsKey("storeName")) {
      storeName = extras.getString("storeName");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 goes to the gallery handler and code 2 to the camera handler. The superclass
    // result handling runs first. Other codes are ignored here.
    switch (requestCode) {
      case 1: {
        onGalleryResult(resultCode, data);
        break;
      }
      case 2: {
        onCameraResult(resultCode);
        break;
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }

  /**
   * Layouts without a given clickable root simply get no handler for it, because of the null
   * checks. The typed fields are assigned directly and may be null if an id is missing.
   */
  @Override
  public void onViewChanged(HasViews finder) {
    addressInput = (EditText) finder.findViewById(R.id.address);
    licenseView = (SimpleDraweeView) finder.findViewById(R.id.license);
    nameInput = (EditText) finder.findViewById(R.id.name);
    chainView = (TextView) finder.findViewById(R.id.chain);
    portraitView = (SimpleDraweeView) finder.findViewById(R.id.portrait);
    phoneInput = (EditText) finder.findViewById(R.id.phone);
    areaView = (MarqueeTextView) finder.findViewById(R.id.area);
    timeView = (TextView) finder.findViewById(R.id.time);
    View chainRoot = finder.findViewById(R.id.chain_root);
    if (chainRoot != null) {
      chainRoot.setOnClickListener(new CreateStep1ChainClickListener(this));
    }
    View licenseRoot = finder.findViewById(R.id.license_root);
    if (licenseRoot != null) {
      licenseRoot.setOnClickListener(new CreateStep1LicenseClickListener(this));
    }
    View next = finder.findViewById(R.id.next);
    if (next != null) {
      next.setOnClickListener(new CreateStep1NextClickListener(this));
    }
    View address1Root = finder.findViewById(R.id.address1_root);
    if (address1Root != null) {
      address1Root.setOnClickListener(new CreateStep1AreaClickListener(this));
    }
    View timeRoot = finder.findViewById(R.id.time_root);
    if (timeRoot != null) {
      timeRoot.setOnClickListener(new CreateStep1TimeClickListener(this));
    }
    View portraitRoot = finder.findViewById(R.id.portrait_root);
    if (portraitRoot != null) {
      portraitRoot.setOnClickListener(new CreateStep1PortraitClickListener(this));
    }
    // Runs last, so initViews can rely on every view field and click handler set above.
    initViews();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
    // Below API level 5 the platform does not route the back key to onBackPressed, so a first
    // press with no repeats is forwarded by hand. Newer levels go straight to the superclass.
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
   * Each setter stores one extra under the key that readIntentExtras reads, and returns the
   * builder for chaining.
   */
  public static class ZhimaCreateStep1Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<ZhimaCreateStep1Builder> {
    public ZhimaCreateStep1Builder(Context context) {
      super(context, ZhimaCreateStep1Activity_.class);
    }

    public ZhimaCreateStep1Builder storeId(String storeId) {
      return super.extra("storeId", storeId);
    }

    public ZhimaCreateStep1Builder storeTel(String storeTel) {
      return super.extra("storeTel", storeTel);
    }

    public ZhimaCreateStep1Builder storeName(String storeName) {
      return super.extra("storeName", storeName);
    }

    @Override
    public void startForResult(int requestCode) {
      // From a non-activity context the screen starts with startActivity, so no result comes back
      // and the request code is dropped.
      if (context instanceof android.app.Activity) {
        ((android.app.Activity) context).startActivityForResult(intent, requestCode);
      } else {
        context.startActivity(intent);
      }
    }
  }
}
