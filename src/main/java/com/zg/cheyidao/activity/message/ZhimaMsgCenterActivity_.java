package com.zg.cheyidao.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused")
public final class ZhimaMsgCenterActivity_
    extends ZhimaMsgCenterActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier lifecycleHelper5 = new OnViewChangedNotifier();

    public static ZhimaMsgCenterIntentBuilder intentFor(Context context) {
        return new ZhimaMsgCenterIntentBuilder(context);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.systemMsgNum = (TextView) finder.findViewById(R.id.system_msg_num);
        this.toolbar = (Toolbar) finder.findViewById(R.id.id_toolbar);
        this.qaMsgNum = (TextView) finder.findViewById(R.id.qa_msg_num);
        this.reserveMsgNum = (TextView) finder.findViewById(R.id.reserve_msg_num);
        this.commentMsgNum = (TextView) finder.findViewById(R.id.comment_msg_num);
        {
            View view = finder.findViewById(R.id.system_msg);
            if (view!= null) {
                view.setOnClickListener(new SystemMsgClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.comment_msg);
            if (view!= null) {
                view.setOnClickListener(new CommentMsgClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.reserve_msg);
            if (view!= null) {
                view.setOnClickListener(new ReserveMsgClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.qa_msg);
            if (view!= null) {
                view.setOnClickListener(new QaMsgClickListener(this));
            }
        }
        this.onViewsReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper5);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        setContentView(R.layout.activity_zhima_msg_center);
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
        this.lifecycleHelper5.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.lifecycleHelper5.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.lifecycleHelper5.notifyViewChanged(this);
    }

    public static class ZhimaMsgCenterIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ZhimaMsgCenterIntentBuilder> {
        public ZhimaMsgCenterIntentBuilder(Context context) {
            super(context, ZhimaMsgCenterActivity_.class);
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
