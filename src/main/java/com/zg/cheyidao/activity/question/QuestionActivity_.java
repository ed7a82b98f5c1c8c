/*
 * Runtime subclass of QuestionActivity. onCreate loads the storeId and isAllow extras, registers
 * for the view-changed notice and sets the layout. The resulting onViewChanged calls showFragment,
 * so the fragment is built with the loaded values. QuestionIntentBuilder writes the same two extra
 * keys that loadExtras reads, and setIntent reloads them when the intent is replaced.
 */
package com.zg.cheyidao.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionActivity_ extends QuestionActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static QuestionIntentBuilder intentBuilder(Context context) {
        return new QuestionIntentBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are loaded before the layout is set, so showFragment sees storeId and isAllowed.
        // Loading before registration here does not change that.
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Missing keys leave the fields untouched: on first load isAllowed stays false and storeId
     * stays null. The key "isAllow" fills the field isAllowed.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isAllow")) {
                this.isAllowed = extras_.getBoolean("isAllow");
            }
            if (extras_.containsKey("storeId")) {
                this.storeId = extras_.getString("storeId");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        showFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ reaches this notifier only while it is swapped in; the
        // previous notifier is restored before setContentView fires this one directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_question);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 a first back press (repeat count 0) is turned into onBackPressed; the
        // event is still passed on to the superclass.
        if ((SdkVersionHelper.getSdkInt()<5)) {
            switch (keyCode) {
                case  KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each overload notifies after the layout is attached, which calls onViewChanged and therefore
     * showFragment.
     */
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

    /**
     * Reloads the extras so the fields match the new intent; the fragment already shown is not
     * rebuilt here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class QuestionIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<QuestionIntentBuilder> {
        public QuestionIntentBuilder(Context context) {
            super(context, QuestionActivity_.class);
        }

        public QuestionIntentBuilder isAllow(boolean isAllow) {
            return super.extra("isAllow", isAllow);
        }

        public QuestionIntentBuilder storeId(String storeId) {
            return super.extra("storeId", storeId);
        }

        @Override
        public void startForResult(int requestCode) {
            // An Activity context gets startActivityForResult with the request code; any other
            // context starts the activity plainly and the code is ignored.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
