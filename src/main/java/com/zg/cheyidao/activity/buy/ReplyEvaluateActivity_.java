/*
 * Binds ReplyEvaluateActivity to activity_reply_evaluate and its commentId extra. onCreate
 * registers this activity on its own notifier and reads commentId before the superclass runs, then
 * sets the layout. Each setContentView variant fires the notifier, so onViewChanged binds the
 * reply input and calls initViews. The nested builder puts commentId into the launching intent.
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
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReplyEvaluateActivity_ extends ReplyEvaluateActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView override below.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public static ReplyEvaluateActivityBuilder builder(Context context) {
        return new ReplyEvaluateActivityBuilder(context);
    }

    /**
     * Runs while viewHelper is the current static notifier, so the registration targets this
     * activity's own helper.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * Missing extras or a missing key leave commentId as it was.
     */
    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("commentId")) {
                this.commentId = extras_.getString("commentId");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        replyInput = ((EditText) finder.findViewById(R.id.et_reply_comment));
        // Runs after replyInput is set, because initViews and validation depend on it.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order is: swap the notifier, register and inject, run the superclass onCreate,
        // restore the notifier, then inflate.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.activity_reply_evaluate);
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
        // A replacement intent re-reads commentId.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class ReplyEvaluateActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ReplyEvaluateActivityBuilder> {
        public ReplyEvaluateActivityBuilder(android.content.Context context) {
            super(context, ReplyEvaluateActivity_.class);
        }

        public ReplyEvaluateActivityBuilder commentId(String commentId) {
            return super.extra("commentId", commentId);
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
