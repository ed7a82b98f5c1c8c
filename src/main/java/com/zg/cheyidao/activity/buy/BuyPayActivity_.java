/*
 * Wires BuyPayActivity to its layout and intent. onCreate reads the orderId extra and sets
 * activity_pay. The resulting content-view change calls onViewChanged, which binds the views,
 * attaches the pay and ticket-row click listeners and then calls initView. BuyPayIntentBuilder
 * builds the intent that carries orderId to this screen.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyPayActivity_ extends BuyPayActivity implements HasViews, OnViewChangedListener {

  public static BuyPayIntentBuilder newIntentBuilder(Context context) {
    return new BuyPayIntentBuilder(context);
  }

  /**
   * A private notifier that each setContentView overload fires; this activity registers on it as
   * the listener.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * The bundle argument is not used; extras are read from the intent.
   */
  private void injectArgs(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
  }

  private void injectExtras() {
    Bundle args_ = getIntent().getExtras();
    if (args_ != null && args_.containsKey("orderId")) {
      orderId = args_.getString("orderId");
    }
  }

  @Override
  public void onViewChanged(HasViews finder) {
    elecTicketText = ((TextView) finder.findViewById(R.id.tv_elec_ticket));
    payMethodGroup = ((RadioGroup) finder.findViewById(R.id.rg_pay_method));
    addressText = ((TextView) finder.findViewById(R.id.tv_address));
    ticketTitleText = ((TextView) finder.findViewById(R.id.tv_ticket_title));
    elecTicketTipText = ((TextView) finder.findViewById(R.id.tv_tip_elec_ticket));
    elecTicketTitleText = ((TextView) finder.findViewById(R.id.tv_elec_ticket_title));
    totalPriceText = ((TextView) finder.findViewById(R.id.tv_total_price));
    nameText = ((TextView) finder.findViewById(R.id.tv_name));
    addressLayout = ((LinearLayout) finder.findViewById(R.id.ll_address_layout));
    elecTotalPriceTipText = ((TextView) finder.findViewById(R.id.tv_tip_elec_total_price));
    alipayRadio = ((RadioButton) finder.findViewById(R.id.rb_pay_method_alipay));
    payButton = ((TextView) finder.findViewById(R.id.tv_pay));
    phoneText = ((TextView) finder.findViewById(R.id.tv_phone_num));
    // Listeners are attached only when the matching views exist in the layout.
    if (payButton != null) payButton.setOnClickListener(new PayClickListener(this));
    View view = finder.findViewById(R.id.rl_ticket_layout);
    if (view != null) view.setOnClickListener(new TicketLayoutClickListener(this));
    // initView runs last, so every bound field is already assigned when it starts the pre-pay
    // request.
    initView();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The order of steps matters. The notifier is swapped in before injectArgs registers the
    // listener, and the old one is restored after super.onCreate. setContentView then fires the
    // private injector that holds this listener.
    OnViewChangedNotifier oldHelper = OnViewChangedNotifier.replaceNotifier(viewInjector);
    injectArgs(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(oldHelper);
    setContentView(R.layout.activity_pay);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is mapped to onBackPressed here only below SDK 5.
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
    // A replaced intent re-reads orderId, so the field follows the latest intent.
    injectExtras();
  }

  public static class BuyPayIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<BuyPayIntentBuilder> {
      public BuyPayIntentBuilder(android.content.Context context) {
          super(context, BuyPayActivity_.class);
      }

      public BuyPayIntentBuilder orderId(String orderId) {
          return super.extra("orderId", orderId);
      }

      @Override
      public void startForResult(int requestCode) {
          // A context that is not an Activity falls back to plain startActivity, so no result
          // comes back in that case.
          if (context instanceof android.app.Activity) {
              ((android.app.Activity) context).startActivityForResult(intent, requestCode);
          } else {
              context.startActivity(intent);
          }
      }
  }
}
