/*
 * Runtime subclass of AfficeActivity that reads the title, time and content strings from intent
 * extras, binds the three text views once the layout is set, and then calls showInfo. onCreate
 * makes this instance's notifier current, registers itself with it and loads extras, then restores
 * the previous notifier and sets the layout. The setContentView overrides fire the notifier, which
 * calls onViewChanged. AfficeIntentBuilder writes the same extra keys that loadExtras reads.
 */
package com.zg.cheyidao.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AfficeActivity_ extends AfficeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current global notifier
     * receive this activity's view-changed callback.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static AfficeIntentBuilder intentBuilder(Context context) {
        return new AfficeIntentBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Each key is copied only when present, so a missing extra leaves the field at its earlier
     * value (null on first load). The keys must match the builder methods below.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("addTimeStr")) {
                this.addTime = extras_.getString("addTimeStr");
            }
            if (extras_.containsKey("titleStr")) {
                this.title = extras_.getString("titleStr");
            }
            if (extras_.containsKey("contentStr")) {
                this.content = extras_.getString("contentStr");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up only after the layout is attached, so showInfo sees bound views; the
        // strings were already loaded in onCreate.
        this.contentView = ((TextView) hasViews.findViewById(R.id.affice_content));
        this.addTimeView = ((TextView) hasViews.findViewById(R.id.affice_addtime));
        this.titleView = ((TextView) hasViews.findViewById(R.id.affice_title));
        showInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ has to run while this notifier is current so that registration reaches it;
        // restoring the previous notifier afterward leaves the global slot as it was before this
        // activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_affice);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 a first back press (repeat count 0) is routed to onBackPressed by
        // hand; the event is still passed to the superclass afterward.
        if ((SdkVersionHelper.getSdkInt()<5)) {
            switch (keyCode) {
                case  KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All three setContentView overloads notify after the layout is attached, and that
     * notification is what triggers onViewChanged.
     */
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

    /**
     * Extras are reloaded so the fields follow the new intent; the views are not rebound or
     * refreshed here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class AfficeIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AfficeIntentBuilder> {
        public AfficeIntentBuilder(Context context) {
            super(context, AfficeActivity_.class);
        }

        public AfficeIntentBuilder titleStr(String titleStr) {
            return super.extra("titleStr", titleStr);
        }

        public AfficeIntentBuilder contentStr(String contentStr) {
            return super.extra("contentStr", contentStr);
        }

        public AfficeIntentBuilder addTimeStr(String addTimeStr) {
            return super.extra("addTimeStr", addTimeStr);
        }

        @Override
        public void startForResult(int requestCode) {
            // With an Activity context the request code is used; any other context starts the
            // activity plainly and the request code is dropped.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
