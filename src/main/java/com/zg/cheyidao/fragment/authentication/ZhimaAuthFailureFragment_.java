/*
 * Sets up a fragment for a failed authentication. onCreate installs this instance's notifier,
 * registers the fragment with it, and copies the "storeName" and "storeId" arguments into
 * inherited fields. onCreateView inflates the failure layout unless the parent class already
 * returned a view. onViewCreated then fires the notifier, which calls onViewChanged to look up the
 * name view, attach the update click listener and run initViews. findViewById resolves through the
 * cached root view, so lookups succeed only while a view exists.
 */
package com.zg.cheyidao.fragment.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZhimaAuthFailureFragment_ extends ZhimaAuthFailureFragment implements HasViews, OnViewChangedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; findViewById depends on it.
     */
    private View rootView;
    /**
     * Each fragment has its own notifier, so listeners registered during onCreate are attached to
     * this instance only.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * A key absent from the arguments leaves its field unchanged.
     */
    private void loadStoreArgs() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("storeName")) {
                storeName = args.getString("storeName");
            }
            if (args.containsKey("storeId")) {
                storeId = args.getString("storeId");
            }
        }
    }

    /**
     * Registers for view change notifications and reads the fragment arguments.
     */
    private void initInjection(Bundle bundle) {
        // Registers with whichever notifier is current, so it must run while onCreate has this
        // fragment's notifier installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadStoreArgs();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class may supply its own view, and the layout is inflated only when it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhima_auth_failure, container, false);
        }
        return rootView;
    }

    /**
     * Drops the cached root view.
     */
    @Override
    public void onDestroyView() {
        // Cleared before super so that findViewById returns null once the view is being torn down.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Notifies the listeners that the views are available.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is already cached at this point, so onViewChanged can find children
        // through this fragment's findViewById.
        viewInjector.notifyViewChanged(this);
    }


    /**
     * Binds the views and the click listener, then initialises the views.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        nameView = (TextView) finder.findViewById(R.id.name);
        View view = finder.findViewById(R.id.update);
        // The update view may be absent from the layout, and then no click listener is attached.
        if (view != null) {
            view.setOnClickListener(new implFailureUpdateAuthListener(this));
        }

        // Runs only after nameView is assigned, so it can use that field.
        initViews();
    }

    /**
     * Installs this fragment's notifier while it is being initialised.
     */
    @Override
    public void onCreate(final Bundle instanceState) {
        // replaceNotifier returns the notifier it displaced; that notifier is restored after
        // super.onCreate so that later registrations elsewhere do not reach this fragment.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);

        initInjection(instanceState);

        // The arguments are already in the fields before the parent's onCreate runs.
        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView instead of searching a view
        // that does not exist.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
