/*
 * Extends the edit screen with view binding, extra loading and an intent builder, using
 * AndroidAnnotations' OnViewChangedNotifier. onCreate registers this object as a view listener and
 * copies the intent extras into the four held strings before the layout is set. Setting the layout
 * fires onViewChanged, which finds the edit boxes, wires the finish button and calls fillFields.
 * That order is why the boxes open pre-filled. The nested builder writes the same extra keys that
 * loadExtras reads.
 */
package com.zg.cheyidao.activity.value;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditApplyInfoActivity_ extends EditApplyInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * A per-instance notifier. Listeners registered while it is the current notifier are told when
     * any setContentView variant runs.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Entry point for callers. Chain the extra setters, then start or startForResult.
     */
    public static EditApplyInfoBuilder builderFor(Context context) {
        return new EditApplyInfoBuilder(context);
    }

    /**
     * Registers with whichever notifier is current. onCreate makes that the instance's own
     * viewInjector first.
     */
    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Only keys present in the extras overwrite a field, so a missing key leaves the field null.
     * Each key here matches a builder setter below.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("title")) {
                applyTitle = extras_.getString("title");
            }
            if (extras_.containsKey("applier")) {
                applierName = extras_.getString("applier");
            }
            if (extras_.containsKey("phone")) {
                applyPhone = extras_.getString("phone");
            }
            if (extras_.containsKey("mail")) {
                mailAddress = extras_.getString("mail");
            }
        }
    }

    /**
     * Runs after each setContentView. If a view id is absent, its field is set to null, and the
     * click listener is skipped only for the finish button.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleEdit = ((EditText) hasViews.findViewById(R.id.et_application_title));
        mailEdit = ((EditText) hasViews.findViewById(R.id.et_application_mail));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.et_application_phone));
        applierEdit = ((EditText) hasViews.findViewById(R.id.et_application_applier));
        View view = hasViews.findViewById(R.id.finish_apply);
        if (view!= null) {
            view.setOnClickListener(new FinishApplyClickListener(this));
        }
        // Runs last so that all four boxes are assigned before fillFields writes into them.
        fillFields();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current global notifier is swapped for this instance's one while inject registers,
        // then restored after super.onCreate. This keeps the registration off other screens'
        // notifiers.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout here triggers onViewChanged. Extras are already loaded at this point,
        // so the fields come up filled.
        setContentView(R.layout.activity_edit_apply_info);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first press (repeat count 0) of key code 4 is routed to
        // onBackPressed. The event is still passed on to the superclass.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All three overloads notify after the layout is attached, so findViewById can see the new
     * views.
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
     * A new intent refreshes the held strings only. The edit boxes keep their old text until
     * fillFields runs again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Builds an intent aimed at EditApplyInfoActivity_, with the invoice values as string extras.
     */
    public static class EditApplyInfoBuilder extends ActivityIntentBuilder<EditApplyInfoBuilder> {

        public EditApplyInfoBuilder(Context context) {
            super(context, EditApplyInfoActivity_.class);
        }

        /**
         * With an Activity context, the request code reaches onActivityResult. Any other context
         * falls back to a plain start, so no result comes back.
         */
        @Override
        public void startForResult(int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        public EditApplyInfoBuilder applyTitle(String applyTitle) {
            return super.extra("title", applyTitle);
        }

        public EditApplyInfoBuilder applierName(String applierName) {
            return super.extra("applier", applierName);
        }

        public EditApplyInfoBuilder applyPhone(String applyPhone) {
            return super.extra("phone", applyPhone);
        }

        public EditApplyInfoBuilder mailAddress(String mailAddress) {
            return super.extra("mail", mailAddress);
        }
    }
}
