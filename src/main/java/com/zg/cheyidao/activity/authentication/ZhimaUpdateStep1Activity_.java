/*
 * Binds the store-edit screen to its layout, its launch extras and its result codes. onCreate
 * installs this screen's view notifier while the listener registers and the store id is read. It
 * then restores the previous notifier and inflates the layout. The resulting onViewChanged binds
 * the views and click handlers and calls initialize, which starts the detail and service loads.
 * Results pass through the superclass, which handles the service picker code, and then codes 1 and
 * 2 go to the gallery and camera handlers. The builder can start the screen from a context or a
 * support fragment.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZhimaUpdateStep1Activity_ extends ZhimaUpdateStep1Activity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public static ZhimaUpdateStep1Builder intentBuilder(Context context) {
    return new ZhimaUpdateStep1Builder(context);
  }

  /**
   * Registration goes to the notifier current at this time, which onCreate sets to viewInjector.
   */
  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping the notifier routes registration to this activity's own notifier. It is restored
    // after super.onCreate.
    OnViewChangedNotifier previousViewEventListener = OnViewChangedNotifier.replaceNotifier(viewInjector);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewEventListener);
    // Inflating here fires onViewChanged through the overridden setContentView, so initialize runs
    // only after the views are bound.
    setContentView(R.layout.activity_zhima_update_step1);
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

  /**
   * Only storeId is read. Without extras or the key, it keeps its previous value, which is null on
   * first launch, and the loads are sent with that value.
   */
  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ == null) {
      return;
    }
    if (extras_.containsKey("storeId")) {
      ZhimaUpdateStep1Activity_.this.storeId = extras_.getString("storeId");
    }
  }

  /**
   * Starting through this builder delivers the result to the fragment instead of to its activity.
   */
  public static ZhimaUpdateStep1Builder fragmentBuilder(Fragment marker) {
    return new ZhimaUpdateStep1Builder(marker);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }

  /**
   * The address input and area text are bound to the address2 and address1 ids. Roots missing from
   * the layout get no click handler.
   */
  @Override
  public void onViewChanged(HasViews finder) {
    nameView = (TextView) finder.findViewById(R.id.name);
    portraitView = (SimpleDraweeView) finder.findViewById(R.id.portrait);
    workTimeView = (TextView) finder.findViewById(R.id.time);
    serviceView = (TextView) finder.findViewById(R.id.service);
    addressInput = (EditText) finder.findViewById(R.id.address2);
    chainView = (TextView) finder.findViewById(R.id.chain);
    phoneInput = (EditText) finder.findViewById(R.id.phone);
    areaView = (TextView) finder.findViewById(R.id.address1);
    View mtime_root = finder.findViewById(R.id.time_root);
    if (mtime_root != null) {
      mtime_root.setOnClickListener(new UpdateStep1TimeClickListener(this));
    }
    View update = finder.findViewById(R.id.update);
    if (update != null) {
      update.setOnClickListener(new UpdateStep1UpdateClickListener(this));
    }
    View mportrait_root = finder.findViewById(R.id.portrait_root);
    if (mportrait_root != null) {
      mportrait_root.setOnClickListener(new UpdateStep1PortraitClickListener(this));
    }
    View maddress1_root = finder.findViewById(R.id.address1_root);
    if (maddress1_root != null) {
      maddress1_root.setOnClickListener(new UpdateStep1AreaClickListener(this));
    }
    View mservice_root = finder.findViewById(R.id.service_root);
    if (mservice_root != null) {
      mservice_root.setOnClickListener(new UpdateStep1ServiceClickListener(this));
    }
    // Must follow the view binding, since the detail and service loads fill these views when they
    // return.
    initialize();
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
   * Super runs first, so request 100 (the service picker) is handled in the base class. Codes 1
   * and 2 are then sent to the gallery and camera handlers.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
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

  public static class ZhimaUpdateStep1Builder extends org.androidannotations.api.builder.ActivityIntentBuilder<ZhimaUpdateStep1Builder> {
    /**
     * Set only by the fragment constructor. When set, it decides where the result is delivered.
     */
    private android.support.v4.app.Fragment fragmentSupport_;

    public ZhimaUpdateStep1Builder(Context context) {
      super(context, ZhimaUpdateStep1Activity_.class);
    }

    /**
     * Uses the fragment's activity as the context for building the intent. The fragment is kept
     * for startForResult.
     */
    public ZhimaUpdateStep1Builder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), ZhimaUpdateStep1Activity_.class);
      fragmentSupport_ = fragment;
    }

    public ZhimaUpdateStep1Builder storeId(String storeId) {
      return super.extra("storeId", storeId);
    }

    @Override
    public void startForResult(int requestCode) {
      // A fragment start wins over an activity context. A plain context falls back to
      // startActivity, and no result comes back.
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else if (context instanceof android.app.Activity) {
        ((android.app.Activity) context).startActivityForResult(intent, requestCode);
      } else {
        context.startActivity(intent);
      }
    }
  }
}
