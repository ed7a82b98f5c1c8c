/*
 * Subclass that binds the activity management page and injects its store id. `onCreate` reads the
 * "storeId" extra, then sets the layout. Setting the layout fires `onViewChanged`, which binds the
 * publish bar, attaches the edit button listener and builds the tab fragments. The nested builder
 * is how callers pass the store id.
 */
package com.zg.cheyidao.activity.active;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiveManageActivity_
    extends ActiveManageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Every `setContentView` overload notifies it, so a content change rebinds views and rebuilds
     * the fragment list.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ActiveManageIntentBuilder intent(Context context) {
        return new ActiveManageIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current during `init_` and the base `onCreate`, so the
        // registration in `init_` lands here. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after extras are injected because the resulting `initFragments` needs `storeId`.
        setContentView(R.layout.activity_active_manage);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first back press is routed to `onBackPressed` as well as to the base
        // handler.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes `storeId` from the new intent. The fragments already built keep the old id.
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // If the key is absent, `storeId` stays null.
            if (extras_.containsKey("storeId")) {
                storeId = extras_.getString("storeId");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        publishLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_publish_active));
        {
            View view = hasViews.findViewById(R.id.btn_edit_active);
            if (view!= null) {
                // Clicking this button leads to `openEditor` for a new activity.
                view.setOnClickListener(new EditActiveClickListener(this));
            }
        }
        // Called last, since it toggles `publishLayout`, which is bound just above.
        initFragments();
    }

    public static class ActiveManageIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ActiveManageIntentBuilder> {
        public ActiveManageIntentBuilder(Context context) {
            super(context, ActiveManageActivity_.class);
        }

        /**
         * Sets the "storeId" key that `injectExtras_` reads. Leaving it unset leads to the failure
         * in `initFragments`.
         */
        public ActiveManageIntentBuilder storeId(String storeId) {
            return super.extra("storeId", storeId);
        }

        @Override
        public void startForResult(int requestCode) {
            // With a non-Activity context the page is started normally and no result is delivered.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
