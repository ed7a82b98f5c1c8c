/*
 * Subclass of HelpDetailActivity that reads the detail and title extras from its intent, binds
 * recyclerView once a content view is set, and then calls setupList. onCreate swaps in this
 * instance's notifier so the listener registers on it, and reads extras before the base onCreate.
 * The later setContentView then fires onViewChanged. HelpDetailIntentBuilder writes the same extra
 * keys that readExtras looks for.
 */
package com.zg.cheyidao.activity.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpDetailActivity_
    extends HelpDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Every setContentView overload fires it, so the view is rebound and
     * setupList runs again on each content change.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public static HelpDetailIntentBuilder createBuilder(Context context) {
        return new HelpDetailIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // injectionHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    /**
     * Overwrites only the fields whose key is present. With no extras, detailType stays 0 and
     * title stays null, so setupList shows an empty list.
     */
    private void readExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("detail")) {
            detailType = extras_.getInt("detail");
        }
        if (extras_.containsKey("title")) {
            title = extras_.getString("title");
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.recyclerView = ((RecyclerView) finder.findViewById(R.id.recycler_view_in_help));
        setupList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous static notifier is restored after super.onCreate, so only this activity's
        // listener is tied to injectionHelper.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Runs after the extras are read, because it triggers onViewChanged and setupList, which
        // use detailType and title.
        setContentView(R.layout.activity_ha);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below SDK 5, a first (non-repeated) back press is routed to onBackPressed. The event
        // still goes on to the base handler afterward.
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

    /**
     * Re-reads the extras from the new intent but does not rerun setupList, so the list keeps its
     * earlier entries.
     */
    @Override
    public void setIntent(android.content.Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Builds an intent that targets HelpDetailActivity_. The keys set here must match those read
     * in readExtras.
     */
    public static class HelpDetailIntentBuilder
        extends ActivityIntentBuilder<HelpDetailActivity_.HelpDetailIntentBuilder>
    {

        public HelpDetailIntentBuilder(Context context) {
            super(context, HelpDetailActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // If the context is an Activity, the intent and any stored options are started for a
            // result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // If the context is not an Activity, requestCode is ignored and no result comes
                // back.
                context.startActivity(intent, lastOptions);
            }
        }

        /**
         * Stored under "detail". Only 10, 11 or 12 select a help group in setupList.
         */
        public HelpDetailActivity_.HelpDetailIntentBuilder detail(int detail) {
            return super.extra("detail", detail);
        }

        public HelpDetailActivity_.HelpDetailIntentBuilder title(String title) {
            return super.extra("title", title);
        }

    }

}
