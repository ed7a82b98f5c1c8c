/*
 * Sets up the authentication-in-progress fragment. onCreate installs this fragment's notifier
 * while it registers the fragment and copies the "storeName" and "storeId" arguments into
 * inherited fields. onCreateView inflates the layout when the parent returns no view and caches
 * it. onViewCreated fires the notifier, and onViewChanged binds the name label, wires the update
 * button to the listener and calls populateViews. The id read here is later passed on by
 * openUpdateStep.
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

public final class ZhimaAuthingFragment_ extends ZhimaAuthingFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Present keys overwrite the fields and missing keys leave them untouched; a missing bundle
     * changes nothing.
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
        // Registration goes to the notifier currently installed, which is this fragment's own
        // notifier only during onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadStoreArgs();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it provides one; otherwise the in-progress layout is
        // inflated.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhima_authing, container, false);
        }
        return rootView;
    }

    /**
     * Drops the cached root view.
     */
    @Override
    public void onDestroyView() {
        // Nulled before super, so findViewById returns null from here on.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Notifies the listeners that the views are available.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls back into onViewChanged, with lookups made through this fragment's findViewById.
        viewInjector.notifyViewChanged(this);
    }


    /**
     * Binds the views and the click listener, then fills the views in.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        nameView = (TextView) finder.findViewById(R.id.name);
        View view = finder.findViewById(R.id.update);
        // With no update view in the layout, the click listener is skipped.
        if (view != null) {
            view.setOnClickListener(new implUpdateAuthListener(this));
        }

        // nameView is already assigned here, which populateViews needs.
        populateViews();
    }

    /**
     * Installs this fragment's notifier while it is being initialised.
     */
    @Override
    public void onCreate(final Bundle instanceState) {
        // The displaced notifier is restored once super.onCreate returns.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);

        initInjection(instanceState);

        // The arguments are already loaded when the parent's onCreate runs.
        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View findViewById(int id) {
        // Returns null instead of searching when no view is cached.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
