/*
 * Subclass of NotesWebActivity that reads the launch extras and binds the three views before
 * initViews runs, so the background load starts with logId and logType already set. onCreate swaps
 * in injector as the current notifier while extras load and the base onCreate runs, then restores
 * the old one; setContentView then makes injector call onViewChanged. NotesWebActivityBuilder
 * writes logId, logType and isEdit into the launching intent.
 */
package com.zg.cheyidao.activity.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotesWebActivity_
    extends NotesWebActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static NotesWebActivityBuilder createBuilder(Context context) {
        return new NotesWebActivityBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside injectDependencies goes to whichever notifier is current, so the
        // swap has to happen before it.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Through the overridden setContentView this call ends in onViewChanged and initViews,
        // which starts the background load.
        setContentView(R.layout.activity_notes_web);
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
     * Each field changes only if its key is present; the builder has no setter for isAdd, so it
     * stays false unless the intent carries that key by other means.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("isEdit")) {
                isEdit = extras_.getBoolean("isEdit");
            }
            if (extras_.containsKey("logId")) {
                logId = extras_.getString("logId");
            }
            if (extras_.containsKey("logType")) {
                logType = extras_.getString("logType");
            }
            if (extras_.containsKey("isAdd")) {
                isAdd = extras_.getBoolean("isAdd");
            }
        }
    }

    /**
     * recyclerView must be bound before initViews, which sets its layout manager first thing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        detailEditText = ((EditText) hasViews.findViewById(R.id.et_edit_detail));
        timeView = ((TextView) hasViews.findViewById(R.id.tv_select_time));
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.notes_web));
        initViews();
    }

    /**
     * A new intent updates the fields without rerunning initViews, so no new load starts here.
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

    /**
     * Extra keys match those read in loadExtras; renaming one side breaks the hand-off.
     */
    public static class NotesWebActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<NotesWebActivityBuilder> {
        public NotesWebActivityBuilder(Context context) {
            super(context, NotesWebActivity_.class);
        }

        public NotesWebActivityBuilder logId(String logId) {
            return super.extra("logId", logId);
        }

        public NotesWebActivityBuilder logType(String logType) {
            return super.extra("logType", logType);
        }

        public NotesWebActivityBuilder isEdit(boolean isEdit) {
            return super.extra("isEdit", isEdit);
        }

        /**
         * Without an Activity context the intent starts without a result and requestCode is
         * ignored.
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
