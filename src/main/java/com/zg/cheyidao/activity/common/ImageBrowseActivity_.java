/*
 * Subclass that wires ImageBrowseActivity to its layout and launch intent. onCreate installs its
 * own view-change notifier, registers itself, reads the "uri" extra into imageUri, then sets the
 * layout. Setting any content view fires onViewChanged, which binds image_view and calls
 * initImage. The nested builder creates intents that carry the uri extra.
 */
package com.zg.cheyidao.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.photodraweeview.PhotoDraweeView;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageBrowseActivity_ extends ImageBrowseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during onCreate; each setContentView variant notifies it.
     */
    private final OnViewChangedNotifier injectionScope = new OnViewChangedNotifier();

    public static ImageBrowseActivityBuilder intentBuilder(Context context) {
        return new ImageBrowseActivityBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("uri")) {
                imageUri = extras_.getString("uri");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = (PhotoDraweeView) hasViews.findViewById(R.id.image_view);
        initImage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be current while init_ runs so that registerOnViewChangedListener
        // lands in injectionScope; the previous one is restored right after super.onCreate.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(this.injectionScope);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
        // Must come after init_: it triggers onViewChanged and initImage, which parse imageUri, so
        // the extra has to be loaded by then.
        setContentView(R.layout.activity_image_browse);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before SDK level 5 the platform does not call onBackPressed for the back key, so the
        // first press (repeat count zero) calls it here; the event still goes on to the
        // superclass.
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
     * Only refreshes imageUri from the new intent; the displayed image is not rebuilt here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class ImageBrowseActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ImageBrowseActivityBuilder> {
        public ImageBrowseActivityBuilder(Context context) {
            super(context, ImageBrowseActivity_.class);
        }

        public ImageBrowseActivityBuilder imageUrl(String imageUrl) {
            return super.extra("uri", imageUrl);
        }

        @Override
        public void startForResult(int requestCode) {
            // A non-activity context cannot receive results, so it gets a plain start and the
            // request code is dropped.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
