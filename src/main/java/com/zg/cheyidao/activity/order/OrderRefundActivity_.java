/*
 * Subclass that prepares OrderRefundActivity. onCreate reads the orderId and title extras, then
 * sets the refund layout, which fires the injector so onViewChanged binds the counter text and the
 * reason input and calls setupViews. Because the extras are read before the layout is set,
 * setupViews already sees the final title. OrderRefundBuilder writes the extras under the same
 * keys that loadExtras reads.
 */
package com.zg.cheyidao.activity.order;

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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderRefundActivity_ extends OrderRefundActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static OrderRefundBuilder builder(Context context) {
        return new OrderRefundBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes injector current for a short time so the registration inside injectState attaches
        // to it; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        setContentView(R.layout.activity_order_refund);
    }

    private void injectState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * A key that is absent keeps the field's current value, so title stays at its default when no
     * title extra is sent.
     */
    private void loadExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("orderId")) {
                this.orderId = extras_.getString("orderId");
            }
            if (extras_.containsKey("title")) {
                this.title = extras_.getString("title");
            }
        }
    }

    @Override()
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields change here; setupViews is not run again, so text already on screen
        // keeps the earlier title.
        loadExtras();
    }

    @Override
    public void setContentView(View view,
                               ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Fired after the content is in place so the view lookups find it.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key (code 4) on its first press calls onBackPressed when the SDK version is below
        // 5. The event also goes on to super.
        if (SdkVersionHelper.getSdkInt() < 5
                && keyCode == 4
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override()
    public void onViewChanged(HasViews finder) {
        this.textNum = ((TextView) finder.findViewById(R.id.tv_text_num));
        this.refundInput = ((EditText) finder.findViewById(R.id.et_refund));
        // Called only after both fields are set, since setupViews uses refundInput.
        this.setupViews();
    }

    public static class OrderRefundBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderRefundBuilder> {
        public OrderRefundBuilder(Context context) {
            super(context, OrderRefundActivity_.class);
        }

        public OrderRefundBuilder orderId(String orderId) {
            return super.extra("orderId", orderId);
        }

        /**
         * Any string given here replaces the default word in every UI string and in the error
         * message.
         */
        public OrderRefundBuilder title(String title) {
            return super.extra("title", title);
        }

        @Override
        public void startForResult(int requestCode) {
            // Without an Activity context there is nothing to return a result to, so the request
            // code is dropped.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }

}
