/*
 * Sets up the no-authentication fragment. onCreate installs this instance's notifier only for the
 * duration of the call, so the fragment's own registration lands on it. onCreateView inflates the
 * layout when the parent returns no view and caches it. onViewCreated fires the notifier, and
 * onViewChanged attaches the click listener to the auth view, then calls the onViewsBound hook. No
 * arguments are read.
 */
package com.zg.cheyidao.fragment.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZhimaAuthNoFragment_ extends ZhimaAuthNoFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();


    /**
     * Registers for view change notifications.
     */
    private void initInjection(Bundle bundle) {
        // Must run while onCreate has this fragment's notifier installed, otherwise the
        // registration lands on another notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated without attaching to the container; the returned view is also cached for
            // findViewById.
            rootView = inflater.inflate(R.layout.fragment_zhima_auth_no, container, false);
        }
        return rootView;
    }

    /**
     * Drops the cached root view.
     */
    @Override
    public void onDestroyView() {
        // Cleared first, so lookups made during teardown return null.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Notifies the listeners that the views are available.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }


    /**
     * Binds the click listener, then initialises the views.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        View view = finder.findViewById(R.id.auth);
        // If the layout has no auth view, no listener is attached.
        if (view != null) {
            view.setOnClickListener(new implAuthClickListener(this));
        }

        // Called after the listener is attached, so the hook sees a fully wired view.
        onViewsBound();
    }

    /**
     * Installs this fragment's notifier while it is being initialised.
     */
    @Override
    public void onCreate(final Bundle instanceState) {
        // Keeps the previous notifier so it can be restored after super.onCreate.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);

        initInjection(instanceState);

        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View findViewById(int id) {
        // Null outside the window between onCreateView and onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
