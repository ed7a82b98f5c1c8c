/*
 * Subclass of SendOutActivity that copies the "orderId" extra into its field, binds the two edit
 * fields and prepares the loading dialog, and provides a context-based intent builder. onCreate
 * registers this activity with its own notifier, reads the extras, runs the base onCreate and then
 * sets the layout. Setting the layout notifies onViewChanged, which binds the fields and sets up
 * the dialog. setIntent re-reads the extra.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendOutActivity_ extends SendOutActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The temporary swap makes the registration in init attach to this activity's notifier.
        // The old notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        this.init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged through the overridden setContentView, so the edits and the dialog
        // exist only after this call.
        setContentView(com.zg.cheyidao.R.layout.activity_send_out);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent with "orderId" replaces the stored id. Without that key the old id is kept.
        super.setIntent(newIntent);
        loadExtras();
    }


    public static SendOutIntentBuilder intentBuilder(Context context) {
        return new SendOutIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        logisticsCompanyEdit = ((EditText) hasViews.findViewById(com.zg.cheyidao.R.id.et_logistics_company));
        logisticsNumberEdit = ((EditText) hasViews.findViewById(com.zg.cheyidao.R.id.et_logistics_number));
        // Runs after binding. Each content change builds a fresh LoadingDialog, replacing the
        // field.
        initProgressDialog();
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        // With no extras, or no "orderId" key, orderId stays null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("orderId")) {
                this.orderId = extras_.getString("orderId");
            }
        }
    }

    @Override
    public boolean onKeyDown(int _keyCode, KeyEvent _keyEvent) {
        // Before API level 5 the framework does not call onBackPressed itself
        if ((SdkVersionHelper.getSdkInt() < 5) && (_keyCode == KeyEvent.KEYCODE_BACK) && (_keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(_keyCode, _keyEvent);
    }

    /**
     * Builds an intent for SendOutActivity_ from a context, with orderId stored under the
     * "orderId" key that loadExtras reads.
     */
    public static class SendOutIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SendOutIntentBuilder> {
        public SendOutIntentBuilder(android.content.Context context) {
            super(context, SendOutActivity_.class);
        }

        public SendOutIntentBuilder orderId(String orderId) {
            return super.extra("orderId", orderId);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity context can receive a result. Other contexts start the screen
            // plainly and the requestCode is ignored.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
