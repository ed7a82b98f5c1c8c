/*
 * Binds EvaluateActivity to activity_evaluate and its launch extra. onCreate registers this
 * activity on its own notifier and reads demandId before the superclass runs, then sets the
 * layout. Each setContentView variant fires the notifier, so onViewChanged finds the comment input
 * and rating bar and then calls initViews. The nested builder puts demandId into the launching
 * intent.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.RatingBar;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EvaluateActivity_ extends EvaluateActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView override below.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static EvaluateActivityBuilder builder(Context context) {
        return new EvaluateActivityBuilder(context);
    }

    /**
     * Runs while viewHelper is the current static notifier, so the registration lands on this
     * activity's own helper.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * Missing extras or a missing key leave demandId as it was.
     */
    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("demandId")) {
                this.demandId = extras_.getString("demandId");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        commentInput = ((EditText) finder.findViewById(R.id.et_comment_content));
        ratingBar = ((RatingBar) finder.findViewById(R.id.seller_evaluate_rating));
        // Called only after both fields are set, because initViews uses ratingBar.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: swap the notifier, register and inject, run the superclass onCreate,
        // restore the notifier, then inflate.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.activity_evaluate);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform version 5, the first back press calls onBackPressed; the event still
        // reaches the default handling.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent re-reads demandId.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class EvaluateActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<EvaluateActivityBuilder> {
        public EvaluateActivityBuilder(android.content.Context context) {
            super(context, EvaluateActivity_.class);
        }

        public EvaluateActivityBuilder demandId(String demandId) {
            return super.extra("demandId", demandId);
        }

        @Override
        public void startForResult(int requestCode) {
            // Non-Activity contexts start the screen without a result and drop requestCode.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
