/*
 * Subclass of RemarkOnActivity that reads the storeId extra, binds the view pager and tab layout
 * after the content view is set, and then calls setupFragments. onCreate swaps in this instance's
 * notifier so the listener registers on it, and reads the extra before the base onCreate. The
 * later setContentView fires onViewChanged. RemarkOnIntentBuilder writes the storeId key that
 * readExtras expects.
 */
package com.zg.cheyidao.activity.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemarkOnActivity_
    extends RemarkOnActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Each setContentView overload fires it, so the fragments are rebuilt
     * on every content change.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public static RemarkOnIntentBuilder createBuilder(Context context) {
        return new RemarkOnIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        // Registers with the current notifier, which onCreate has just replaced with
        // injectionHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    /**
     * Reads only the "storeId" key. With no extras, storeId stays null and the fragments are built
     * with null.
     */
    private void readExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("storeId")) {
            storeId = extras_.getString("storeId");
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Both views must exist in activity_remark_onctivity, or these fields stay null.
        this.viewPager2 = ((ViewPager) finder.findViewById(R.id.id_view_pager));
        this.tabLayout2 = ((TabLayout) finder.findViewById(R.id.id_view_pager_indicator));
        setupFragments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old static notifier is saved here and restored after super.onCreate, so other
        // activities keep their own.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Runs after storeId is read, because it triggers onViewChanged and then setupFragments.
        setContentView(R.layout.activity_remark_onctivity);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below SDK 5, a first back press (repeat count 0) calls onBackPressed. The key event is
        // still passed to the base handler.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(android.content.Intent newIntent) {
        // Re-reads storeId from the new intent, but the existing fragments keep the id they were
        // built with.
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Builds an intent that targets RemarkOnActivity_. Its key must match the one readExtras
     * reads.
     */
    public static class RemarkOnIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<RemarkOnIntentBuilder> {
        public RemarkOnIntentBuilder(Context context) {
            super(context, RemarkOnActivity_.class);
        }

        public RemarkOnIntentBuilder storeId(String storeId) {
            return super.extra("storeId", storeId);
        }

        @Override
        public void startForResult(int requestCode) {
            // This builder starts the activity without passing any stored options, unlike a plain
            // start with options.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                // With a non-Activity context, requestCode is dropped and no result is delivered.
                context.startActivity(intent);
            }
        }
    }
}
