/*
 * Subclass of PhotoViewActivity that reads the "urls" and "position" extras, inflates the photo
 * layout, binds the pager and toolbar, then calls initViews. onCreate makes its own notifier
 * current while it registers itself and loads extras, runs the base onCreate, and restores the
 * previous notifier. Setting the content view then fires notifyViewChanged, which leads to
 * onViewChanged. Extras are therefore loaded before initViews reads position.
 */
package com.zg.cheyidao.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class PhotoViewActivity_
    extends PhotoViewActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in inject lands on it; the
        // previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content after the base onCreate runs onViewChanged, and through it initViews.
        setContentView(R.layout.activity_photo_view);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed() on API levels below 5
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * urls is read as a Serializable and cast, so the launcher must supply a serializable list
     * such as an ArrayList. A missing "urls" key leaves it null. A missing "position" leaves the
     * int at 0, which opens the first page.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("urls")) {
                urls = ((List<String> ) extras_.getSerializable("urls"));
            }
            if (extras_.containsKey("position")) {
                position = extras_.getInt("position");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = (ViewPager) hasViews.findViewById(R.id.photo_view_photos);
        toolbar = (Toolbar) hasViews.findViewById(R.id.id_toolbar);
        initViews();
    }

}
