/*
 * Concrete launch class for the home screen: it inflates activity_base_main, binds the four view
 * fields of SearchMainActivity and wires five click targets to handleClick or openToBuyList, and
 * then runs initViews once all are in place.
 */
package com.zg.cheyidao.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchMainActivity_
    extends SearchMainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Own notifier, so view-change events reach only this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static SearchMainActivityIntentBuilder intent(Context context) {
        return new SearchMainActivityIntentBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // During super.onCreate this instance's notifier is current, so init_ registers this
        // activity as its listener; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after onCreate triggers notifyViewChanged and so onViewChanged.
        setContentView(R.layout.activity_base_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        // BaseActivity has already set up the toolbar here, before the views are bound.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK levels below 5 is Back routed to onBackPressed by hand; every key still
        // reaches super.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled before initViews uses titleLayout and guideImage and before
        // loadMessageIndex writes the badges.
        messageNumber = ((TextView) hasViews.findViewById(R.id.message_number));
        titleLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_main_title));
        guideImage = ((ImageView) hasViews.findViewById(R.id.guide));
        messageListNumber = ((TextView) hasViews.findViewById(R.id.message_list_number));
        View view_message_page = hasViews.findViewById(R.id.message_page);
        // Each listener is bound only if its view exists in the layout.
        if (view_message_page!= null) {
            view_message_page.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // handleClick tells the targets apart by view id.
                    handleClick(view);
                }

            }
            );
        }
        View view_service_page = hasViews.findViewById(R.id.service_page);
        if (view_service_page!= null) {
            view_service_page.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleClick(view);
                }

            }
            );
        }
        View view_main_page = hasViews.findViewById(R.id.main_page);
        if (view_main_page!= null) {
            view_main_page.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleClick(view);
                }

            }
            );
        }
        View view_zhi_ma_page = hasViews.findViewById(R.id.zhi_ma_page);
        if (view_zhi_ma_page!= null) {
            view_zhi_ma_page.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleClick(view);
                }

            }
            );
        }
        // The to-buy button bypasses handleClick and goes straight to openToBuyList, which also
        // checks the login.
        View view_to_buy_list_button = hasViews.findViewById(R.id.to_buy_list_button);
        if (view_to_buy_list_button!= null) {
            view_to_buy_list_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openToBuyList();
                }

            }
            );
        }
        // Runs only after every field and listener is bound.
        initViews();
    }

    public static class SearchMainActivityIntentBuilder
        extends ActivityIntentBuilder<SearchMainActivity_.SearchMainActivityIntentBuilder>
    {

        public SearchMainActivityIntentBuilder(Context context) {
            super(context, SearchMainActivity_.class);
        }

        /**
         * From an Activity the request code is passed on; from any other Context a plain start is
         * made and the code is dropped.
         */
        @Override
        public void startForResult(int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }

}
