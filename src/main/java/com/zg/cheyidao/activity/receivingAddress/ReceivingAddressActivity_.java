/*
 * Injects the receiving-address screen's launch extras and list view. In onCreate, this instance's
 * notifier is made current, the activity registers itself, and selectedAddressId and isSelect are
 * read from the intent before the parent's onCreate runs. The previous notifier is then restored
 * and setContentView fires onViewChanged. That binds the ListView and calls initViews, which loads
 * data. The builder can start from a Context or a support Fragment, and a Fragment receives the
 * result itself.
 */
package com.zg.cheyidao.activity.receivingAddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 收货地址
 */
public final class ReceivingAddressActivity_ extends ReceivingAddressActivity implements HasViews, OnViewChangedListener {
    /**
     * Owned by this instance; each setContentView overload fires it once the layout is attached.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static ReceivingAddressIntentBuilder intent(Context context) {
        return new ReceivingAddressIntentBuilder(context);
    }

    /**
     * Use this overload when the calling Fragment should receive onActivityResult.
     */
    public static ReceivingAddressIntentBuilder intent(Fragment fragmentSupport) {
        return new ReceivingAddressIntentBuilder(fragmentSupport);
    }

    /**
     * Must run while viewNotifier is current. Extras are read here, before the parent's onCreate.
     */
    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    /**
     * A null Bundle or a missing key leaves the field unchanged, so selectedAddressId stays 0 and
     * isSelect stays false.
     */
    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 if the stored value is not an int.
            if (extras.containsKey("selectedAddressId")) {
                selectedAddressId = extras.getInt("selectedAddressId");
            }
            if (extras.containsKey("isSelect")) {
                isSelect = extras.getBoolean("isSelect", false);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // addressList must be set before initViews, because setupList dereferences it.
        addressList = (ListView) finder.findViewById(R.id.receive_address);
        // The list is loaded as soon as views are bound, so each new layout set starts another
        // request.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier, which is restored after registration.
        OnViewChangedNotifier viewNotifierHelper_ = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewNotifierHelper_);
        // Fires onViewChanged via viewNotifier even though the previous notifier has been
        // restored.
        setContentView(R.layout.activity_receiving_address);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first back press is turned into onBackPressed, so select mode still
        // returns its address there.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The ListView exists at this point, so binding and loading can proceed.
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
        // A new intent updates the selection fields, but the list is not rebuilt.
        injectExtras();
    }

    public static class ReceivingAddressIntentBuilder
        extends ActivityIntentBuilder<ReceivingAddressActivity_.ReceivingAddressIntentBuilder>
    {

        /**
         * Null when the builder was made from a Context; otherwise it takes priority in
         * startForResult.
         */
        private Fragment fragmentSupport_;

        public ReceivingAddressIntentBuilder(Context context) {
            super(context, ReceivingAddressActivity_.class);
        }

        public ReceivingAddressIntentBuilder(Fragment fragment) {
            // fragment.getActivity() is dereferenced as the context, so the Fragment must be
            // attached to an activity.
            super(fragment.getActivity(), ReceivingAddressActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Precedence: Fragment first, then an Activity context; any other context starts
            // plainly and the request code is lost.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        public ReceivingAddressActivity_.ReceivingAddressIntentBuilder isSelect(boolean isSelect) {
            return super.extra("isSelect", isSelect);
        }

        /**
         * The method name differs from its extra key; injectExtras reads "selectedAddressId".
         */
        public ReceivingAddressActivity_.ReceivingAddressIntentBuilder currentSelectedAddressId(int selectedAddressId) {
            return super.extra("selectedAddressId", selectedAddressId);
        }

    }

}
