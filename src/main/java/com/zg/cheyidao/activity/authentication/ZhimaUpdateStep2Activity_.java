/*
 * Extends the service selection activity with view binding, Intent extra reading and an intent
 * builder, using the AndroidAnnotations notifier. onCreate reads the checkedServiceIds extra
 * before the layout is set, and setting the layout calls onViewChanged, which binds the list and
 * OK button and then starts loadData, so the ids are in place before the fetch even starts.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZhimaUpdateStep2Activity_ extends ZhimaUpdateStep2Activity
    implements HasViews, OnViewChangedListener {


    /**
     * Notifier for this instance; every setContentView variant fires it, so onViewChanged runs on
     * each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ZhimaUpdateStep2IntentBuilder builder(Context context) {
        return new ZhimaUpdateStep2IntentBuilder(context);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Without the key the field keeps its earlier value, which is null on the first read.
            if (extras.containsKey("checkedServiceIds")) {
                super.checkedServiceIds = extras.getStringArrayList("checkedServiceIds");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's so that initFromBundle registers this
        // activity with it, and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_zhima_update_step2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed here; super.onKeyDown still
        // runs afterwards.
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
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps checkedServiceIds in step with the newest Intent.
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        serviceList = (ListView) hasViews.findViewById(R.id.service_list);
        View view_ok = hasViews.findViewById(R.id.ok);
        // A layout without the ok view gets no click listener.
        if (view_ok != null) {
            view_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmSelection();
                }
            });
        }
        // Runs on every content change, so each setContentView issues a fresh request.
        loadData();
    }

    public static class ZhimaUpdateStep2IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ZhimaUpdateStep2IntentBuilder> {
        public ZhimaUpdateStep2IntentBuilder(Context context) {
            super(context, ZhimaUpdateStep2Activity_.class);
        }

        public ZhimaUpdateStep2IntentBuilder serviceIds(java.util.ArrayList<String> serviceIds) {
            // Uses the same key that readIntentExtras reads.
            return super.stringArrayListExtra("checkedServiceIds", serviceIds);
        }

        @Override
        public void startForResult(int requestCode) {
            // A non-Activity context cannot receive a result, so the screen is started plainly and
            // the request code is dropped.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
