/*
 * Connects PublishActivity to the AndroidAnnotations view-injection flow. onCreate reads the
 * serialized ToBuy from the launch intent into toBuy and installs activity_publish. The
 * view-changed notification that follows calls initFragments. PublishActivityBuilder builds the
 * matching launch intent, storing the ToBuy under the same "toBuy" key that readExtras reads.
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
import com.zg.cheyidao.bean.bean.ToBuy;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublishActivity_ extends com.zg.cheyidao.activity.publish.PublishActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this instance. Each setContentView overload fires it, and that is what
     * calls initFragments.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static PublishActivityBuilder intentBuilder(Context context) {
        return new PublishActivityBuilder(context);
    }

    /**
     * Extras are read before super.onCreate, so toBuy is set before initFragments can run. The
     * listener registers with whichever notifier is current, and onCreate arranges for that to be
     * injector.
     */
    private void injectState(Bundle instanceState) {
        readExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("toBuy")) {
                toBuy = ((ToBuy) extras_.getSerializable("toBuy"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initFragments();
    }

    @Override
    public void onCreate(Bundle instanceState) {
        // injector is swapped in so that the registration in injectState targets it, and the
        // previous notifier is restored after super.onCreate. setContentView then fires
        // notifyViewChanged, which reaches onViewChanged and initFragments. So initFragments runs
        // once for each setContentView call.
        OnViewChangedNotifier previousModuleInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(instanceState);
        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previousModuleInjector);
        setContentView(R.layout.activity_publish);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the platform does not call onBackPressed itself. The first press
		// (repeat count 0) is routed there by hand, and the event still goes to super.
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
        // A new intent re-reads the extras, updating only toBuy. Fragments already added are not
        // rebuilt.
        readExtras();
    }

    public static class PublishActivityBuilder extends ActivityIntentBuilder<PublishActivityBuilder> {

        public PublishActivityBuilder(Context context) {
            super(context, PublishActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // With an Activity context the intent starts for a result with lastOptions. Any other
            // context starts it plainly, and requestCode is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        public PublishActivityBuilder toBuy(ToBuy toBuy) {
            return super.extra("toBuy", toBuy);
        }
    }

}
