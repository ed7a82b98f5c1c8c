/*
 * Wires QuestionDetailActivity's widgets, click handlers and launch extras onto the activity. In
 * onCreate, this instance's notifier is made current and the activity registers itself with it.
 * The header extras are read into fields before the parent's onCreate runs, and the previous
 * notifier is then put back. Setting the layout fires onViewChanged through viewNotifier, which
 * looks up the widgets, attaches three click listeners and calls initViews.
 * QuestionDetailIntentBuilder writes extras under the same keys that initHeaderView reads, so
 * callers fill the header fields through it.
 */
package com.zg.cheyidao.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionDetailActivity_ extends QuestionDetailActivity implements HasViews, OnViewChangedListener {
    /**
     * Owned by this instance; every setContentView overload fires it, so widget lookup only
     * happens once a layout is in place.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Preferred way to start this screen, since the builder's extra keys match the ones
     * initHeaderView reads back.
     */
    public static QuestionDetailIntentBuilder intent(Context context) {
        return new QuestionDetailIntentBuilder(context);
    }

    /**
     * Must run while viewNotifier is the current notifier, otherwise the registration lands on
     * whichever notifier is current. savedInstanceState is not used.
     */
    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        initHeaderView();
    }

    /**
     * A field changes only when its key is present, so missing keys keep the current value and a
     * null Bundle changes nothing. Keys and fields differ in name: "carName" fills carModelInfo,
     * "userAddTime" fills regTime and "isAllow" fills isAuthorized. Also called again from
     * setIntent.
     */
    private void initHeaderView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("carName")) {
                carModelInfo = extras.getString("carName");
            }
            if (extras.containsKey("userAddTime")) {
                regTime = extras.getString("userAddTime");
            }
            if (extras.containsKey("userName")) {
                userName = extras.getString("userName");
            }
            if (extras.containsKey("userAvatar")) {
                userAvatar = extras.getString("userAvatar");
            }
            if (extras.containsKey("isAllow")) {
                isAuthorized = extras.getBoolean("isAllow", false);
            }
            if (extras.containsKey("questionId")) {
                questionId = extras.getString("questionId");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // findViewById returns null for ids missing from the layout; only the three click targets
        // are null-checked before use.
        voiceButton = (Button) finder.findViewById(R.id.btn_send_repeat);
        toolbar = (Toolbar) finder.findViewById(R.id.id_toolbar);
        replyLayout = (LinearLayout) finder.findViewById(R.id.ll_repeat_input);
        replyButton = (Button) finder.findViewById(R.id.btn_answer);
        replyInput = (EditText) finder.findViewById(R.id.et_repeat_input);
        View view_top_id = finder.findViewById(R.id.qd_top_view);
        if (view_top_id != null) {
            view_top_id.setOnClickListener(new TopViewClickListener(this));
        }
        View view_avatar_id = finder.findViewById(R.id.img_user_avatar_detail);
        if (view_avatar_id != null) {
            view_avatar_id.setOnClickListener(new AvatarClickListener(this));
        }
        if (replyButton != null) {
            replyButton.setOnClickListener(new AnswerButtonClickListener(this));
        }
        // Runs after every widget field is assigned, so initViews can rely on them.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before; restoring it below keeps
        // this instance's listener from leaking into other setups.
        OnViewChangedNotifier viewNotifierHelper_ = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjection(savedInstanceState);
        // Extras are already in the fields here, so the parent's onCreate can read them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewNotifierHelper_);
        // Called after the restore, but it fires the viewNotifier field directly, so onViewChanged
        // still runs.
        setContentView(R.layout.activity_question_detail);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is a first, non-repeated back key turned into onBackPressed; the key
        // still goes on to super afterwards.
        if ((SdkVersionHelper.getSdkInt()<5) &&(keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Layout is attached at this point, so onViewChanged can find its views.
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the header fields from the new intent; widgets are not looked up again.
        initHeaderView();
    }

    public static class QuestionDetailIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<QuestionDetailIntentBuilder> {
        public QuestionDetailIntentBuilder(Context context) {
            super(context, QuestionDetailActivity_.class);
        }

        public QuestionDetailIntentBuilder carName(String carName) {
            return super.extra("carName", carName);
        }

        public QuestionDetailIntentBuilder userAddTime(String userAddTime) {
            return super.extra("userAddTime", userAddTime);
        }

        public QuestionDetailIntentBuilder userName(String userName) {
            return super.extra("userName", userName);
        }

        public QuestionDetailIntentBuilder userAvatar(String userAvatar) {
            return super.extra("userAvatar", userAvatar);
        }

        public QuestionDetailIntentBuilder isAllow(boolean isAllow) {
            return super.extra("isAllow", isAllow);
        }

        public QuestionDetailIntentBuilder questionId(String questionId) {
            return super.extra("questionId", questionId);
        }

        @Override
        public void startForResult(int requestCode) {
            // With an Activity context the request code is passed on; any other context starts the
            // screen plainly and the request code is dropped.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
