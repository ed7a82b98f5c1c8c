/*
 * Subclass of AddCheckListActivity that reads the addBundle extra and adds the check-list fragment
 * once the content view is set. onCreate swaps in this instance's notifier, reads the extras and
 * registers before the base onCreate, then sets the layout, which fires onViewChanged. The builder
 * writes the addBundle key, and openCheckList in AddInNormalNeddActivity fills it.
 */
package com.zg.cheyidao.activity.need;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddCheckListActivity_
    extends AddCheckListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Each setContentView overload fires it, so setupFragment, with its
     * addFragment, runs again on every call.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public static AddCheckListIntentBuilder createBuilder(Context context) {
        return new AddCheckListIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        // Extras are read before registering. Both steps finish before setContentView fires the
        // notifier, so the order between them does not matter there.
        readExtras();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Reads only "addBundle". With no extras, the fragment is built with a null bundle.
     */
    private void readExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("addBundle")) {
            addBundle = extras_.getBundle("addBundle");
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // No views are looked up here, since the fragment supplies its own view inside the
        // container.
        setupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the static notifier and restores it after super.onCreate, so the swap is scoped to
        // this creation.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Must run after addBundle is read, because it leads to setupFragment.
        setContentView(R.layout.activity_add_check_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below SDK 5, a first back press calls onBackPressed, and the event still reaches the
        // base handler.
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
        // Updates addBundle from the new intent, but the already-added fragment keeps the bundle
        // it was built with.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class AddCheckListIntentBuilder extends ActivityIntentBuilder<AddCheckListIntentBuilder> {

        public AddCheckListIntentBuilder(Context context) {
            super(context, AddCheckListActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // If the context is an Activity, the intent is started for a result with any stored
            // options.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // With a non-Activity context, requestCode is ignored.
                context.startActivity(intent, lastOptions);
            }
        }

        /**
         * The bundle goes under "addBundle", the key readExtras reads.
         */
        public AddCheckListIntentBuilder addBundle(Bundle addBundle) {
            return super.extra("addBundle", addBundle);
        }
    }

}
