/*
 * Subclass of AddInNormalNeddActivity that reads addBundle, partList and the grouped part lists
 * from its intent, then builds the popup and fragment once the content view is set. onCreate swaps
 * in this instance's notifier, reads the extras and registers, runs the base onCreate, restores
 * the notifier and sets the layout, which fires onViewChanged. The builder writes the three keys
 * readExtras looks for.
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

public final class AddInNormalNeddActivity_
    extends AddInNormalNeddActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Each setContentView overload fires it, so setupFragment runs again,
     * creating a new popup and adding a new fragment on every call.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public static AddInNormalNeddIntentBuilder createBuilder(Context context) {
        return new AddInNormalNeddIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        // Extras are read before registering. Both steps finish before setContentView fires, so
        // setupFragment sees the values from the intent.
        readExtras();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Each present key replaces the field's default. Missing keys keep the empty lists and a null
     * addBundle.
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
        if (extras_.containsKey("partList")) {
            // The generic element type is unchecked. The cast fails only if the stored value is
            // not an ArrayList.
            partList = ((java.util.ArrayList<com.zg.cheyidao.bean.bean.AddPartListDetail> ) extras_.getSerializable("partList"));
        }
        if (extras_.containsKey("partsListByVinCode")) {
            // The "partsListByVinCode" key fills partsGroups. It is the key written by
            // partGroupList in the builder.
            partsGroups = ((java.util.ArrayList<java.util.ArrayList<com.zg.cheyidao.bean.bean.AddPartListDetail>> ) extras_.getSerializable("partsListByVinCode"));
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // No views are looked up here. The popup and fragment are built in setupFragment.
        setupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the static notifier and restores it after super.onCreate, so the swap stays within
        // this creation.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Must come after readExtras, since the setupFragment it triggers uses addBundle.
        setContentView(R.layout.activity_add_in_normal_nedd);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below SDK 5, a first back press is routed to onBackPressed, and the event still goes to
        // the base handler.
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
        // Updates the three fields from the new intent. The fragment already attached keeps the
        // bundle it was given.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class AddInNormalNeddIntentBuilder extends ActivityIntentBuilder<AddInNormalNeddIntentBuilder> {

        public AddInNormalNeddIntentBuilder(Context context) {
            super(context, AddInNormalNeddActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // If the context is an Activity, the intent is started for a result with any stored
            // options.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // With a non-Activity context, requestCode is ignored and no result is delivered.
                context.startActivity(intent, lastOptions);
            }
        }

        public AddInNormalNeddIntentBuilder partList(java.util.ArrayList<com.zg.cheyidao.bean.bean.AddPartListDetail> partList) {
            return super.extra("partList", partList);
        }

        /**
         * The name differs from the key: the lists are stored under "partsListByVinCode", which
         * readExtras maps to partsGroups.
         */
        public AddInNormalNeddIntentBuilder partGroupList(java.util.ArrayList<java.util.ArrayList<com.zg.cheyidao.bean.bean.AddPartListDetail>> partGroupList) {
            return super.extra("partsListByVinCode", partGroupList);
        }

        /**
         * Stored under "addBundle". openCheckList and startUpload later read from this bundle and
         * write to it.
         */
        public AddInNormalNeddIntentBuilder bundle(Bundle bundle) {
            return super.extra("addBundle", bundle);
        }
    }

}
