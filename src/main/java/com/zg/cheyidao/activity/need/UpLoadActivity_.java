/*
 * Subclass of UpLoadActivity that reads the addBundle extra, sets the upload layout, and then
 * calls initFragments once the layout is in place. It binds no views in onViewChanged; the
 * notifier only makes initFragments run after setContentView. The nested builder launches this
 * screen and stores a bundle under the addBundle key.
 */
package com.zg.cheyidao.activity.need;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpLoadActivity_
    extends UpLoadActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static UpLoadActivityBuilder createIntentBuilder(Context context) {
        return new UpLoadActivityBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        // Extras are copied before super.onCreate, so addBundle is ready when initFragments hands
        // it to the write fragment.
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void injectExtras_() {
        // Without an addBundle key, or with no extras at all, the field stays as it was, which is
        // null on a fresh start.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("addBundle")) {
                this.addBundle = extras_.getBundle("addBundle");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initFragments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap lets the static registration attach to this instance's notifier. The
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_up_load);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR is a first, unrepeated back press turned into onBackPressed. Later
        // levels go straight to super.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after super has set the layout is what lets initFragments add its fragment to
        // a container that already exists.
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
        // A new intent refreshes addBundle, but writeFragment keeps the bundle it was built with.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class UpLoadActivityBuilder extends ActivityIntentBuilder<UpLoadActivityBuilder> {

        public UpLoadActivityBuilder(Context context) {
            super(context, UpLoadActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A result can be delivered only to an Activity. From any other Context the intent is
            // started plainly and requestCode is ignored.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        /**
         * Named bundle, but it writes the addBundle key that injectExtras_ reads back.
         */
        public UpLoadActivityBuilder bundle(Bundle addBundle) {
            return super.extra("addBundle", addBundle);
        }
    }

}
