/*
 * Subclass that binds the activity detail screen and injects its launch extras. `onCreate` reads
 * "page", "storeId", "isFromMainPage" and "activityId" into fields, then sets the layout. Setting
 * the layout fires `onViewChanged`, which binds views, attaches the two button listeners and
 * finally calls `loadDetail`. The nested builder writes the same four keys, so launching through
 * it is what supplies the data `loadDetail` needs.
 */
package com.zg.cheyidao.activity.active;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.IndicatePager;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiveDetailActivity_
    extends ActiveDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notified by every `setContentView` overload, so views are rebound and `loadDetail` runs
     * again on each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ActiveDetailIntentBuilder intent(Context context) {
        return new ActiveDetailIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current while `init_` and the base `onCreate` run, so the
        // listener registered in `init_` attaches to it. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after extras are injected, so `loadDetail`, triggered from here, sees `activityId`,
        // `storeId` and `pageType`.
        setContentView(R.layout.activity_active_main);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a non-repeated back press calls `onBackPressed`; the key event is still
        // passed on.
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
        // Re-reads extras for the new intent without reloading the detail.
        injectExtras_();
    }

    private void injectExtras_() {
        // Each key is read only if present, so missing keys keep the field defaults: `pageType` 0,
        // `fromMainPage` false, and null strings.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("page")) {
                // The key is "page" while the field is `pageType`. The builder's `page` method
                // writes this key.
                pageType = extras_.getInt("page");
            }
            if (extras_.containsKey("storeId")) {
                storeId = extras_.getString("storeId");
            }
            if (extras_.containsKey("isFromMainPage")) {
                fromMainPage = extras_.getBoolean("isFromMainPage");
            }
            if (extras_.containsKey("activityId")) {
                activityId = extras_.getString("activityId");
            }
        }
    }

    /**
     * Views are bound first, then listeners, then `loadDetail`, because `loadDetail` writes to
     * `cancelView`, `editView` and `bottomCheckLayout`.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        bottomCheckLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_detail_bottom_check));
        contentView = ((TextView) hasViews.findViewById(R.id.active_content));
        addressView = ((TextView) hasViews.findViewById(R.id.active_address));
        timeView = ((TextView) hasViews.findViewById(R.id.active_time));
        titleView = ((TextView) hasViews.findViewById(R.id.active_title));
        indicatePager = ((IndicatePager) hasViews.findViewById(R.id.iv_pager));
        editView = ((TextView) hasViews.findViewById(R.id.tv_edit));
        cancelView = ((TextView) hasViews.findViewById(R.id.tv_cancel));
        {
            View view = hasViews.findViewById(R.id.btn_active_upload);
            // A layout without this button simply gets no upload listener.
            if (view!= null) {
                view.setOnClickListener(new UploadClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_active_cancel);
            // Same guard for the cancel button, whose listener leads to close or delete.
            if (view!= null) {
                view.setOnClickListener(new CancelActivityClickListener(this));
            }
        }
        loadDetail();
    }

    public static class ActiveDetailIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ActiveDetailIntentBuilder> {
        public ActiveDetailIntentBuilder(Context context) {
            super(context, ActiveDetailActivity_.class);
        }

        /**
         * The int stored here becomes `pageType`: 1 for close, 2 or 3 for delete.
         */
        public ActiveDetailIntentBuilder page(int page) {
            return super.extra("page", page);
        }

        public ActiveDetailIntentBuilder storeId(String storeId) {
            return super.extra("storeId", storeId);
        }

        public ActiveDetailIntentBuilder isFromMainPage(boolean isFromMainPage) {
            return super.extra("isFromMainPage", isFromMainPage);
        }

        public ActiveDetailIntentBuilder activityId(String activityId) {
            return super.extra("activityId", activityId);
        }

        @Override
        public void startForResult(int requestCode) {
            // Without an Activity context the screen starts but no result can come back.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
