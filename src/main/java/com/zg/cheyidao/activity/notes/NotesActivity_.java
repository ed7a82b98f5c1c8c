/*
 * Subclass of NotesActivity that fills its intent extras and view fields before the base initViews
 * runs. onCreate makes injector the current notifier while extras are read and the base onCreate
 * runs, then puts the previous notifier back. The later setContentView call makes injector call
 * onViewChanged, which finds the five views and then calls initViews. So initViews sees userId and
 * isFromQuestionDetail as read from the launching intent, and NotesActivityBuilder writes those
 * same two extras into that intent.
 */
package com.zg.cheyidao.activity.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotesActivity_
    extends NotesActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static NotesActivityBuilder createBuilder(Context context) {
        return new NotesActivityBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before injectDependencies, because registerOnViewChangedListener adds
        // this activity to whichever notifier is current; restoring the previous one afterwards
        // leaves the outer notifier as it was.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Runs after extras are loaded; the overridden setContentView below triggers
        // onViewChanged, so initViews runs from this call.
        setContentView(R.layout.activity_notes);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Before API 5 the back key is not routed to onBackPressed()
        if ((SdkVersionHelper.getSdkInt()< 5)&&(KeyEvent.KEYCODE_BACK == i)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(i, event);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * A missing key leaves the field untouched, so on first load userId stays null and
     * isFromQuestionDetail stays false.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("userId")) {
                userId = extras_.getString("userId");
            }
            if (extras_.containsKey("isFromQuestionDetail")) {
                isFromQuestionDetail = extras_.getBoolean("isFromQuestionDetail");
            }
        }
    }

    /**
     * Views are assigned before initViews because it uses noteTabs immediately; an id missing from
     * the layout leaves that field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        nameView = ((TextView) hasViews.findViewById(R.id.name));
        carModelView = ((TextView) hasViews.findViewById(R.id.car_model));
        loveLogContainer = ((FrameLayout) hasViews.findViewById(R.id.content_love_log));
        headerAvatar = ((SimpleDraweeView) hasViews.findViewById(R.id.header));
        noteTabs = ((TabLayout) hasViews.findViewById(R.id.tab_in_note));
        initViews();
    }

    /**
     * Re-reads extras from the new intent, but initViews is not rerun, so the tabs and fragments
     * keep their state.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    public static class NotesActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<NotesActivityBuilder> {
        public NotesActivityBuilder(Context context) {
            super(context, NotesActivity_.class);
        }

        public NotesActivityBuilder userId(String userId) {
            return super.extra("userId", userId);
        }

        public NotesActivityBuilder isFromQuestionDetail(boolean isFromQuestionDetail) {
            return super.extra("isFromQuestionDetail", isFromQuestionDetail);
        }

        /**
         * When the context is not an Activity the intent is started without a result, so
         * requestCode is dropped.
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
