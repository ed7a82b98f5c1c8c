/*
 * Adds view binding, click wiring and an intent builder to the payment screen, using
 * AndroidAnnotations' view notifier. onCreate registers this object with its own notifier, then
 * sets the layout. That fires onViewChanged, which finds the buttons, icons, invoice texts and
 * layout, attaches the click listeners and finally calls initPayDialog. The builder is how
 * VIPActivity opens this screen.
 */
package com.zg.cheyidao.activity.value;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OpenVipActivity_ extends OpenVipActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered while this notifier is the current one, as during onCreate, are
     * told of layout changes.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public static OpenVipActivityBuilder builderFor(Context context) {
        return new OpenVipActivityBuilder(context);
    }

    /**
     * The screen takes no extras, so registering with the notifier is all it does.
     */
    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }



    /**
     * Assigns every view field first, then wires the listeners. A missing id leaves that field
     * null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        payButton = ((Button) hasViews.findViewById(R.id.btn_pay_next));
        editApplyText = ((TextView) hasViews.findViewById(R.id.tv_open_vip_edit));
        alipayIcon = ((ImageView) hasViews.findViewById(R.id.img_alipay));
        invoiceAuthorText = ((TextView) hasViews.findViewById(R.id.tv_application_applier));
        invoiceAddressText = ((TextView) hasViews.findViewById(R.id.tv_application_mail));
        invoiceTitleText = ((TextView) hasViews.findViewById(R.id.tv_application_title));
        invoicePhoneText = ((TextView) hasViews.findViewById(R.id.tv_application_phone));
        weixinIcon = ((ImageView) hasViews.findViewById(R.id.img_weixin));
        openVipIcon = ((ImageView) hasViews.findViewById(R.id.img_btn_open_vip));
        applyInfoLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_open_vip_apply_info));
        // The click listeners are attached only for views that exist, so a layout lacking one of
        // these ids still binds.
        if (editApplyText!= null) {
            editApplyText.setOnClickListener(new ApplyEditClickListener(this));
        }
        View view = hasViews.findViewById(R.id.rb_alipay);
        if (view!= null) {
            view.setOnClickListener(new AlipayRadioClickListener(this));
        }
        View view1 = hasViews.findViewById(R.id.rb_weixin);
        if (view1 != null) {
            view1.setOnClickListener(new WeixinRadioClickListener(this));
        }
        if (payButton!= null) {
            payButton.setOnClickListener(new PayNextClickListener(this));
        }
        View view2 = hasViews.findViewById(R.id.ll_apply_to_open);
        if (view2 != null) {
            view2.setOnClickListener(new ApplyToOpenClickListener(this));
        }
        // Runs after the bindings, so the loading dialog exists and the record request starts once
        // the views are in place.
        initPayDialog();
    }

    /**
     * The swap and restore keep this registration off any outer notifier. Setting the layout last
     * then triggers onViewChanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_open_vip);
    }

    /**
     * On SDK levels below 5, the first press of key code 4 calls onBackPressed. The superclass
     * still receives the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each overload attaches the content before notifying, so the lookups in onViewChanged find
     * the new views.
     */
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
     * Builds an intent aimed at OpenVipActivity_. It defines no extra setters.
     */
    public static class OpenVipActivityBuilder extends ActivityIntentBuilder<OpenVipActivityBuilder> {

        public OpenVipActivityBuilder(Context context) {
            super(context, OpenVipActivity_.class);
        }

        /**
         * A request code has effect only with an Activity context. Otherwise the screen starts
         * without reporting a result.
         */
        @Override
        public void startForResult(int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }
    }
}
