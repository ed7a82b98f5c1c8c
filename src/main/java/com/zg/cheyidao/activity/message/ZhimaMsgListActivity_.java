package com.zg.cheyidao.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused")
public final class ZhimaMsgListActivity_
    extends ZhimaMsgListActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier lifecycleHelper6 = new OnViewChangedNotifier();

    public static ZhimaMsgListIntentBuilder intentFor(Context context) {
        return new ZhimaMsgListIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("msgType")) {
                this.messageType = extras_.getString("msgType");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.toolbar = (Toolbar) finder.findViewById(R.id.id_toolbar);
        this.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper6);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.activity_zhima_msg_list);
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
        this.lifecycleHelper6.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.lifecycleHelper6.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.lifecycleHelper6.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    public static class ZhimaMsgListIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ZhimaMsgListIntentBuilder> {
        public ZhimaMsgListIntentBuilder(Context context) {
            super(context, ZhimaMsgListActivity_.class);
        }

        public ZhimaMsgListIntentBuilder msgType(String msgType) {
            return super.extra("msgType", msgType);
        }

        @Override
        public void startForResult(int requestCode) {
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
