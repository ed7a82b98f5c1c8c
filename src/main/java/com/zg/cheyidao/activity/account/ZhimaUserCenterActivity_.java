/*
 * Subclass that binds the account screen's views and provides its launch builder. `onCreate` sets
 * the layout, which fires `onViewChanged`; that finds the header, label and grid views and then
 * creates the grid adapter. No intent extras are read.
 */
package com.zg.cheyidao.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.NoScrollGridView;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZhimaUserCenterActivity_
    extends ZhimaUserCenterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Every `setContentView` overload notifies this, so the views are looked up again after any
     * content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ZhimaUserCenterIntentBuilder intent(Context context) {
        return new ZhimaUserCenterIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While `init_` and the base `onCreate` run, this instance's notifier is the current one,
        // so the registration in `init_` lands here. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers `onViewChanged` synchronously; the fields stay null until this line runs.
        setContentView(R.layout.activity_zhima_user_center);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first back press is turned into `onBackPressed`; the event still reaches
        // the base class.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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

    /**
     * Any view missing from the layout leaves its field null, and the later header updates would
     * dereference it.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        portrait = (SimpleDraweeView) hasViews.findViewById(R.id.portrait);
        name = (TextView) hasViews.findViewById(R.id.name);
        status = (TextView) hasViews.findViewById(R.id.status);
        auth = (TextView) hasViews.findViewById(R.id.auth);
        typeRoot = (LinearLayout) hasViews.findViewById(R.id.type_root);
        type1 = (TextView) hasViews.findViewById(R.id.type1);
        type2 = (TextView) hasViews.findViewById(R.id.type2);
        type3 = (TextView) hasViews.findViewById(R.id.type3);
        type4 = (TextView) hasViews.findViewById(R.id.type4);
        gridView = (NoScrollGridView) hasViews.findViewById(R.id.grid_view);
        // Must follow the grid lookup, since the adapter is attached to `gridView`.
        initAdapter();
    }

    public static class ZhimaUserCenterIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ZhimaUserCenterIntentBuilder> {
        public ZhimaUserCenterIntentBuilder(Context context) {
            super(context, ZhimaUserCenterActivity_.class);
        }

        /**
         * With a non-Activity context the screen is started normally and no result is returned.
         */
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
