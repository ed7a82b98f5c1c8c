/*
 * Wires the offer-editing screen to its layout and its launch extra. onCreate registers this
 * activity on its own view notifier and reads demandId, then sets the layout. Every setContentView
 * variant fires the notifier, which calls onViewChanged. That method looks up the widgets,
 * attaches the four click listeners and finally runs initViews. Results from other activities are
 * routed by request code to the gallery or camera handler, and the nested builder creates the
 * launching intent with the demandId extra.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.WrapEditText;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditOfferActivity_ extends EditOfferActivity implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier; the setContentView overrides fire it so that onViewChanged runs once
   * the layout's views exist.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  /**
   * Starting point for launching this screen: chain demandId(...) and then call start or
   * startForResult.
   */
  public static EditOfferActivityBuilder builder(Context context)
  {
    return new EditOfferActivityBuilder(context);
  }

  /**
   * Must run while viewHelper is the current static notifier (see onCreate), so the registration
   * attaches this activity to its own helper and not to another screen's.
   */
  private void init(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
  }

  /**
   * A missing bundle or key leaves demandId unchanged, so it stays null on a launch without that
   * extra.
   */
  private void injectExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if ((localBundle != null) && (localBundle.containsKey("demandId")))
      this.demandId = localBundle.getString("demandId");
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.logisticsLayout = ((LinearLayout)paramHasViews.findViewById(R.id.offer_layout));
    this.warrantyLayout = ((LinearLayout)paramHasViews.findViewById(R.id.ll_logistics_price));
    this.priceEdit = ((WrapEditText)paramHasViews.findViewById(R.id.offer_price));
    this.defaultRadio = ((RadioButton)paramHasViews.findViewById(R.id.rg_logistics_cod));
    this.warrantyEdit = ((EditText)paramHasViews.findViewById(R.id.offer_warranty));
    this.freightText = ((TextView)paramHasViews.findViewById(R.id.offer_freight));
    this.warrantyNoRadio = ((RadioButton)paramHasViews.findViewById(R.id.rg_logistics_pay));
    this.descriptionEdit = ((WrapEditText)paramHasViews.findViewById(R.id.offer_decs));
    this.logisticsGroup = ((RadioGroup)paramHasViews.findViewById(R.id.rg_logistics_type));
    this.imageView = ((SimpleDraweeView)paramHasViews.findViewById(R.id.offer_image));
    this.descEdit = ((EditText)paramHasViews.findViewById(R.id.et_logistics_price));
    this.totalText = ((TextView)paramHasViews.findViewById(R.id.offer_total_price));
    this.deleteImageView = ((ImageView)paramHasViews.findViewById(R.id.delete_image));
    this.warrantyYesRadio = ((RadioButton)paramHasViews.findViewById(R.id.rg_logistics_no));
    // A lookup can return null when the layout lacks that id, so listeners are attached only to
    // views that exist.
    if (this.freightText != null)
      this.freightText.setOnClickListener(new FreightClickListener(this));
    if (this.deleteImageView != null)
      this.deleteImageView.setOnClickListener(new DeleteImageClickListener(this));
    if (this.imageView != null)
      this.imageView.setOnClickListener(new OfferImageClickListener(this));
    View localView = paramHasViews.findViewById(R.id.offer_submit);
    if (localView != null)
      localView.setOnClickListener(new SubmitClickListener(this));
    // Runs last so that initViews sees every field above already bound.
    initViews();
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Request code 1 passes both the result code and the data to the gallery handler, and 2 passes
    // only the result code to the camera handler. Any other code is ignored once the superclass
    // has seen it.
    switch (paramInt1)
    {
    case 1:
      onGalleryResult(paramInt2, paramIntent);
      break;
    case 2:
      onCameraResult(paramInt2);
      break;
    default:
      break;
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Swaps in this instance's notifier, registers and reads extras, then restores the previous
    // notifier before setContentView. As a result, demandId is in place before the superclass
    // onCreate runs.
    OnViewChangedNotifier localNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    init(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localNotifier);
    // Inflating triggers notifyViewChanged through the override below, which binds the views and
    // calls initViews.
    setContentView(R.layout.activity_edit_offer);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // On platform versions below 5, a first back-key press (repeat count 0) calls onBackPressed
    // directly; the event still goes on to the default handler.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    // Re-reads demandId so that a replacement intent updates the field.
    super.setIntent(paramIntent);
    injectExtras();
  }

  public static class EditOfferActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<EditOfferActivityBuilder> {
      public EditOfferActivityBuilder(android.content.Context context) {
          super(context, EditOfferActivity_.class);
      }

      public EditOfferActivityBuilder demandId(String demandId) {
          return super.extra("demandId", demandId);
      }

      @Override
      public void startForResult(int requestCode) {
          // With an Activity context the request code is passed through. Any other context starts
          // the screen without a result and drops requestCode.
          if (context instanceof android.app.Activity) {
              ((android.app.Activity) context).startActivityForResult(intent, requestCode);
          } else {
              context.startActivity(intent);
          }
      }
  }
}
