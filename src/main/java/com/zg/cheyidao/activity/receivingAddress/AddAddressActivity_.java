/*
 * Binds the add-address form's widgets and its area-row click handler. In onCreate, this
 * instance's notifier is made current, the activity registers itself with it, and the parent's
 * onCreate runs. The earlier notifier is then restored. setContentView fires onViewChanged, which
 * fills the four input fields the parent's validation and submit code read. No launch extras are
 * read, and the builder adds none of its own.
 */
package com.zg.cheyidao.activity.receivingAddress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 收货地址页面:添加收货地址
 */
public final class AddAddressActivity_ extends AddAddressActivity implements HasViews, OnViewChangedListener {
    /**
     * Owned by this instance; each setContentView overload fires it once the layout is attached.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Builder that starts this screen; it carries no extras of its own.
     */
    public static AddAddressIntentBuilder intent(Context context) {
        return new AddAddressIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        // Must run while viewNotifier is current, which onCreate arranges. savedInstanceState is
        // not used.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // All four lookups must find their views; the parent dereferences these fields in
        // validation and on submit.
        areaText = (TextView) finder.findViewById(R.id.add_address_area_id);
        addressInput = (EditText) finder.findViewById(R.id.add_address_address);
        nameInput = (EditText) finder.findViewById(R.id.add_address_true_name);
        phoneInput = (EditText) finder.findViewById(R.id.add_address_mobile_phone);
        View view_area = finder.findViewById(R.id.add_address_area_id_ll);
        if (view_area != null) {
            // A tap on the area row goes to AddAreaClickListener; the row is skipped if the layout
            // lacks it.
            view_area.setOnClickListener(new AddAreaClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Holds the previously current notifier so it can be restored once registration is done.
        OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // This call fires onViewChanged, so the inputs are bound before the user can reach the
        // menu.
        setContentView(R.layout.activity_add_address);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first back press is turned into onBackPressed; the key is still passed to
        // super.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens right after the layout is attached, whichever overload is used.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    public static class AddAddressIntentBuilder
        extends ActivityIntentBuilder<AddAddressActivity_.AddAddressIntentBuilder>
    {

        /**
         * Targets this subclass, so the notifier wiring runs when the screen starts.
         */
        public AddAddressIntentBuilder(Context context) {
            super(context, AddAddressActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity context can receive the result; otherwise the screen starts plainly
            // and requestCode is ignored.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }

}
