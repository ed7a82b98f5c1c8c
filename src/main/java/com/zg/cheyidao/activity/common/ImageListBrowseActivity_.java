/*
 * Subclass that wires ImageListBrowseActivity to its layout and launch intent. During onCreate it
 * registers for view changes and reads the "position" and "stringList" extras. setContentView then
 * fires onViewChanged, which binds the pager and counter views and calls initPager. The nested
 * builder writes the same two extras.
 */
package com.zg.cheyidao.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.CustomViewpager;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class ImageListBrowseActivity_ extends ImageListBrowseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionScope = new OnViewChangedNotifier();

    public static ImageListBrowseActivityBuilder intentBuilder(Context context) {
        return new ImageListBrowseActivityBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * A missing key leaves the field at its default: position stays 0, or imageUrls stays the
     * empty list, which makes the counter read "1/0".
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("position")) {
                position = extras_.getInt("position");
            }
            if (extras_.containsKey("stringList")) {
                // The builder stores an ArrayList<String>, which is Serializable, so
                // getSerializable returns it and the raw cast to List holds.
                imageUrls = ((List) extras_.getSerializable("stringList"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = (CustomViewpager) hasViews.findViewById(R.id.image_pager);
        countView = (TextView) hasViews.findViewById(R.id.num_count);
        // Both views must be bound before initPager, which writes the counter and sets the
        // adapter.
        initPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injectionScope is made current so init_ registers this activity with it; the prior
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(this.injectionScope);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
        // Comes last because it fires onViewChanged, and initPager needs the extras already
        // loaded.
        setContentView(R.layout.activity_image_list_browse);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 onBackPressed is not invoked by the platform, so the first back press calls
        // it here before the normal key handling.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionScope.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionScope.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionScope.notifyViewChanged(((HasViews) this));
    }

    /**
     * Reloads position and imageUrls from the new intent without rebuilding the pager.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class ImageListBrowseActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ImageListBrowseActivityBuilder> {
        public ImageListBrowseActivityBuilder(Context context) {
            super(context, ImageListBrowseActivity_.class);
        }

        public ImageListBrowseActivityBuilder position(int position) {
            return super.extra("position", position);
        }

        public ImageListBrowseActivityBuilder stringList(java.util.ArrayList<String> stringList) {
            return super.stringArrayListExtra("stringList", stringList);
        }

        @Override
        public void startForResult(int requestCode) {
            // Without an activity to deliver a result to, the intent is started plainly and
            // requestCode is ignored.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
