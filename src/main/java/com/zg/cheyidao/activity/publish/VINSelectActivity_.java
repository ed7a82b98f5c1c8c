/*
 * Connects VINSelectActivity to the AndroidAnnotations view-injection flow. onCreate reads the
 * "VINString" extra into vinString, then installs activity_vin_publish. The resulting view-changed
 * notification calls initFragments. VINSelectActivityBuilder writes the VIN under the same key
 * readExtras reads.
 */
package com.zg.cheyidao.activity.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public final class VINSelectActivity_ extends com.zg.cheyidao.activity.publish.VINSelectActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this instance; every setContentView overload fires it, and that leads to
     * initFragments.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static VINSelectActivityBuilder intentBuilder(Context context) {
        return new VINSelectActivityBuilder(context);
    }

    /**
     * Reading the extras before super.onCreate means vinString is set before initFragments hands
     * it to the fragment.
     */
    private void injectState(Bundle instanceState) {
        readExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Only "VINString" is read. If it is absent, vinString keeps its earlier value, which is null
     * on first creation.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("VINString")) {
                vinString = extras_.getString("VINString");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initFragments();
    }

    @Override
    public void onCreate(Bundle instanceState) {
        // injector is current only while injectState and super.onCreate run. The setContentView
        // that follows fires it, calling onViewChanged and then initFragments.
        OnViewChangedNotifier previousModuleInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(instanceState);
        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previousModuleInjector);
        setContentView(R.layout.activity_vin_publish);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the first back press is routed to onBackPressed by hand, and the key
		// event still goes to super.
		if ((SdkVersionHelper.getSdkInt() < 5) && ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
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
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent refreshes vinString only. The fragment already shown keeps the VIN it was
        // built with.
        readExtras();
    }

    public static class VINSelectActivityBuilder extends ActivityIntentBuilder<VINSelectActivityBuilder> {

        public VINSelectActivityBuilder(Context context) {
            super(context, VINSelectActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // An Activity context starts the screen for a result with lastOptions. Any other
            // context starts it plainly, and requestCode is lost.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        public VINSelectActivityBuilder vinString(String vinString) {
            return super.extra("VINString", vinString);
        }
    }

}
