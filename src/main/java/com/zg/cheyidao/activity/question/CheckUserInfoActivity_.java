/*
 * Runtime subclass of CheckUserInfoActivity that binds its seven text views after the layout is
 * set and then calls setupView, which sends the member-info request. onCreate registers this
 * activity with its own notifier while that notifier is current, restores the previous one, and
 * then calls setContentView, whose overrides fire onViewChanged. No intent extras are read and no
 * intent builder is offered.
 */
package com.zg.cheyidao.activity.question;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckUserInfoActivity_ extends CheckUserInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setupView is called only after all seven views are found, so they are bound before the
        // member-info request goes out.
        this.subModelView = ((TextView) hasViews.findViewById(R.id.tv_check_sub_model));
        this.yearView = ((TextView) hasViews.findViewById(R.id.tv_check_year));
        this.codeView = ((TextView) hasViews.findViewById(R.id.tv_check_code));
        this.driveView = ((TextView) hasViews.findViewById(R.id.tv_check_drive));
        this.brandView = ((TextView) hasViews.findViewById(R.id.tv_check_brand));
        this.modelView = ((TextView) hasViews.findViewById(R.id.tv_check_model));
        this.licenseView = ((TextView) hasViews.findViewById(R.id.tv_check_license));
        setupView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this instance's notifier is current so the registration reaches it;
        // restoring the previous notifier keeps the global slot unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5 a first back press (repeat count 0) is routed to onBackPressed;
        // the key event still goes to the superclass afterward.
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

}
