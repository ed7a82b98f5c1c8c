/*
 * Connects ToBuyListActivity to the AndroidAnnotations view-injection flow. onCreate installs
 * activity_to_buy_list, and the resulting view-changed notification calls initFragments. No intent
 * extras are read. ToBuyListActivityBuilder builds the launch intent from either a Context or a
 * Fragment. With the Fragment form, startForResult goes through that fragment.
 */
package com.zg.cheyidao.activity.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToBuyListActivity_ extends com.zg.cheyidao.activity.publish.ToBuyListActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this instance, fired by every setContentView overload so that
     * initFragments runs.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static ToBuyListActivityBuilder intentBuilder(Context context) {
        return new ToBuyListActivityBuilder(context);
    }

    /**
     * Nothing is read from the intent; this only registers the listener with the notifier current
     * during onCreate.
     */
    private void injectState(Bundle instanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Takes its context from fragment.getActivity(), so the fragment must be attached to an
     * activity when this is called.
     */
    public static ToBuyListActivityBuilder fragmentIntentBuilder(Fragment fragment) {
        return new ToBuyListActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initFragments();
    }

    @Override
    public void onCreate(Bundle instanceState) {
        // injector is installed only around injectState and super.onCreate. The following
        // setContentView fires it, which calls initFragments.
        OnViewChangedNotifier previousModuleInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(instanceState);
        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previousModuleInjector);
        setContentView(R.layout.activity_to_buy_list);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the first back press is sent to onBackPressed by hand, and the event
		// still reaches super.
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

    public static class ToBuyListActivityBuilder extends ActivityIntentBuilder<ToBuyListActivityBuilder> {

        /**
         * Null for the Context constructor. A non-null value selects the fragment path in
         * startForResult.
         */
        private Fragment fragment;

        public ToBuyListActivityBuilder(Context context) {
            super(context, ToBuyListActivity_.class);
        }

        public ToBuyListActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), ToBuyListActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment sends the result to that fragment's onActivityResult;
            // lastOptions is not passed on this path. With no fragment, an Activity context starts
            // for a result, and any other context starts plainly without the request code.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }
    }

}
