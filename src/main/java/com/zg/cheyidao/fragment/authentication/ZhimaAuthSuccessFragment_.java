/*
 * Sets up the authentication-success fragment. onCreate installs this fragment's notifier,
 * registers the fragment and copies the "storeServices" and "storeName" arguments into inherited
 * fields before the parent's onCreate runs. onCreateView inflates the success layout when the
 * parent returns none. onViewCreated fires the notifier, and onViewChanged binds the name label
 * and the four type labels, then calls populateViews. storeServices must therefore be supplied as
 * an argument, or set some other way, before the view is created.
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

public final class ZhimaAuthSuccessFragment_ extends ZhimaAuthSuccessFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Copies only the keys that are present. A missing "storeServices" leaves that field null, and
     * populateViews expects it to be set.
     */
    private void loadStoreArgs() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("storeServices")) {
                storeServices = args.getString("storeServices");
            }
            if (args.containsKey("storeName")) {
                storeName = args.getString("storeName");
            }
        }
    }

    /**
     * Registers for view change notifications and reads the fragment arguments.
     */
    private void initInjection(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadStoreArgs();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only if the parent returns null, and it is cached for
        // findViewById.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhima_auth_success, container, false);
        }
        return rootView;
    }

    /**
     * Drops the cached root view.
     */
    @Override
    public void onDestroyView() {
        // Cleared before super so findViewById stops resolving against a dead view.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Notifies the listeners that the views are available.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which uses findViewById against the cached
        // root.
        viewInjector.notifyViewChanged(this);
    }


    /**
     * Binds the views, then fills them in.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        // All five labels are looked up before populateViews, which may write to any of them.
        type1View = (TextView) finder.findViewById(R.id.type1);
        nameView = (TextView) finder.findViewById(R.id.name);
        type3View = (TextView) finder.findViewById(R.id.type3);
        type4View = (TextView) finder.findViewById(R.id.type4);
        type2View = (TextView) finder.findViewById(R.id.type2);

        // The arguments were read in onCreate, so the fields are ready by the time the view
        // exists.
        populateViews();
    }

    /**
     * Installs this fragment's notifier while it is being initialised.
     */
    @Override
    public void onCreate(final Bundle instanceState) {
        // Swaps in this fragment's notifier so that the registration in initInjection targets it.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);

        initInjection(instanceState);

        // Runs after the fields are filled; the previous notifier is restored afterwards.
        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
