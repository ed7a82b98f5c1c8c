package com.zg.cheyidao.activity.message;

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

@SuppressWarnings("unused")
public final class PushIndentMessageActivity2_
    extends PushIndentMessageActivity2
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier lifecycleHelper3 = new OnViewChangedNotifier();

    public static PushIndentMessageIntentBuilder intentFor(Context context) {
        return new PushIndentMessageIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        readExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("vip_push_id")) {
                this.pushId = extras_.getString("vip_push_id");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper3);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.activity_need_indent_message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.lifecycleHelper3.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.lifecycleHelper3.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.lifecycleHelper3.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    public static class PushIndentMessageIntentBuilder
        extends ActivityIntentBuilder<PushIndentMessageIntentBuilder>
    {

        public PushIndentMessageIntentBuilder(Context context) {
            super(context, PushIndentMessageActivity2_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        public PushIndentMessageIntentBuilder pushId(String pushId) {
            return super.extra("vip_push_id", pushId);
        }

    }

}
