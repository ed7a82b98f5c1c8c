/*
 * Binds the edit-address form and reads the addressId launch extra. In onCreate, this instance's
 * notifier is made current, the activity registers itself, and addressId is read before the
 * parent's onCreate runs. The previous notifier is then restored and setContentView fires
 * onViewChanged. That binds the four inputs and the area row, then calls initData, which starts
 * loading the address. The builder's addressId method writes the key that injectExtras reads.
 */
package com.zg.cheyidao.activity.receivingAddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * 修改收货地址
 */
public final class UpdateAddressActivity_ extends UpdateAddressActivity implements HasViews, OnViewChangedListener {
    /**
     * Owned by this instance; each setContentView overload fires it.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static UpdateAddressIntentBuilder intent(Context context) {
        return new UpdateAddressIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Reads addressId while viewNotifier is current, before the parent's onCreate.
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("addressId")) {
                // Only set when the key exists; otherwise addressId stays 0.
                addressId = extras.getInt("addressId");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // All four inputs must be bound, because save and validation dereference them.
        areaText = (TextView) finder.findViewById(R.id.update_address_area_id);
        addressInput = (EditText) finder.findViewById(R.id.update_address_address);
        phoneInput = (EditText) finder.findViewById(R.id.update_address_mobile_phone);
        nameInput = (EditText) finder.findViewById(R.id.update_address_true_name);
        View view = finder.findViewById(R.id.update_address_area_id_ll);
        if (view != null) {
            // A tap on the area row goes to UpdateAreaClickListener; the row is skipped if the
            // layout lacks it.
            view.setOnClickListener(new UpdateAreaClickListener(this));
        }
        // Runs after binding so the load reply has fields to fill; it uses the addressId read
        // earlier.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept for restoring after registration.
        OnViewChangedNotifier viewNotifierHelper_ = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewNotifierHelper_);
        // Fires onViewChanged, and through it initData, so loading starts during onCreate.
        setContentView(R.layout.activity_update_address);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first back press is turned into onBackPressed.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The layout is attached at this point, so binding and loading can run.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Updates addressId from the new intent without reloading; a later save uses the new id.
        injectExtras();
    }

    public static class UpdateAddressIntentBuilder
        extends ActivityIntentBuilder<UpdateAddressActivity_.UpdateAddressIntentBuilder>
    {

        public UpdateAddressIntentBuilder(Context context) {
            // Targets this subclass so extras and views are injected when it starts.
            super(context, UpdateAddressActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // With a non-Activity context the screen starts plainly and no result comes back.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        public UpdateAddressActivity_.UpdateAddressIntentBuilder addressId(int addressId) {
            // Stored as an int extra; injectExtras reads it back with getInt.
            return super.extra("addressId", addressId);
        }

    }

}
