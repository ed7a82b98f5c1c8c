/*
 * Subclass of WholeListOrderActivity that reads the "list" extra into wholeParts, binds the
 * RecyclerView and builds the list, and supplies a fragment-based intent builder. onCreate
 * registers this activity with its own notifier, loads the extras, runs the base onCreate and then
 * sets the layout. Setting the layout notifies onViewChanged, which binds listView and calls
 * initList.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.bean.bean.WholePart;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class WholeListOrderActivity_ extends WholeListOrderActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so init's registration attaches to it. The previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        this.init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView, so onViewChanged binds listView and fills
        // the list right after this.
        setContentView(com.zg.cheyidao.R.layout.activity_whole_list_order);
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

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only re-reads the extras. The adapter keeps the list it was built with until initList
        // runs again.
        loadExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((RecyclerView) hasViews.findViewById(com.zg.cheyidao.R.id.lv_whole_list_view));
        // Runs after binding, so the RecyclerView exists when the layout manager and adapter are
        // set.
        initList();
    }

    public static WholeListOrderIntentBuilder intentBuilder(Fragment supportFragment) {
        return new WholeListOrderIntentBuilder(supportFragment);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("list")) {
                // The Serializable is cast unchecked to ArrayList<WholePart>. Without the key,
                // wholeParts stays null and is passed to the adapter as is.
                this.wholeParts = (ArrayList<WholePart>) extras_.getSerializable("list");
            }
        }
    }

    @Override
    public boolean onKeyDown(int _keyCode, KeyEvent _keyEvent) {
        // Before API level 5 the framework does not call onBackPressed itself
        if ((SdkVersionHelper.getSdkInt() < 5) && (_keyCode == KeyEvent.KEYCODE_BACK) && (_keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(_keyCode, _keyEvent);
    }

    /**
     * Builds an intent for WholeListOrderActivity_ from a support fragment, using the fragment's
     * activity as context.
     */
    public static class WholeListOrderIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<WholeListOrderIntentBuilder> {
        private android.support.v4.app.Fragment fragmentSupport_;

        public WholeListOrderIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WholeListOrderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The only constructor dereferences fragment before storing it, so fragmentSupport_ is
            // never null and results always go to the fragment.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
