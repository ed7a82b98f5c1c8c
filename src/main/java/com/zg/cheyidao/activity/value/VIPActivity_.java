/*
 * Binds the membership introduction screen's views and exposes a builder for starting it, using
 * AndroidAnnotations' view notifier. onCreate registers this object, restores the previous global
 * notifier and then sets the layout. That fires onViewChanged, which assigns the images, texts and
 * next button, wires the button and calls loadData. The data request therefore never starts before
 * the views exist.
 */
package com.zg.cheyidao.activity.value;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VIPActivity_ extends VIPActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in inject. Every setContentView overload notifies it.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public static VIPActivityBuilder builderFor(Context context) {
        return new VIPActivityBuilder(context);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }


    /**
     * Assigns all eight view fields, then attaches a click listener to the next button only if it
     * was found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        introNormalFakeImage = ((SimpleDraweeView) hasViews.findViewById(R.id.vip_intro_normal_fake));
        nextButton = ((Button) hasViews.findViewById(R.id.btn_vip_next));
        titleLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_vip_title));
        endTimeText = ((TextView) hasViews.findViewById(R.id.tv_vip_end_time));
        introFakeImage = ((SimpleDraweeView) hasViews.findViewById(R.id.vip_intro_fake));
        memberAvatar = ((SimpleDraweeView) hasViews.findViewById(R.id.member_avatar));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_vip_title));
        introImage = ((SimpleDraweeView) hasViews.findViewById(R.id.vip_intro));
        if (nextButton!= null) {
            nextButton.setOnClickListener(new VipNextClickListener(this));
        }
        // Called only after the binding finishes, so the response handler can write into the
        // views.
        loadData();
    }

    /**
     * The notifier swap scopes the registration to this instance. setContentView comes last so
     * that onViewChanged fires with the listener in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_vip);
    }

    /**
     * On SDK levels below 5, the first press of key code 4 goes to onBackPressed, and the event is
     * still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Notifying after super.setContentView lets onViewChanged find views in the newly attached
     * content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    /**
     * Builds an intent for VIPActivity_, with no extras of its own.
     */
    public static class VIPActivityBuilder extends ActivityIntentBuilder<VIPActivityBuilder> {

        public VIPActivityBuilder(Context context) {
            super(context, VIPActivity_.class);
        }

        /**
         * A non-Activity context cannot receive a result, so it falls back to startActivity and
         * the request code is dropped.
         */
        @Override
        public void startForResult(int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }
    }
}
