/*
 * Binds ZhimaAuthClosedFragment to its layout. onCreate registers with viewBinder and copies
 * storeName from the arguments. onCreateView supplies the base class view or
 * fragment_zhima_auth_closed, and onViewCreated triggers onViewChanged. That callback looks up
 * nameView and the contact view before calling initViews, which writes storeName into nameView and
 * builds the dialog.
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

public final class ZhimaAuthClosedFragment_
    extends ZhimaAuthClosedFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    private void restoreArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without arguments or the key, storeName stays null and nameView then gets null text.
            if (args_.containsKey("storeName")) {
                storeName = args_.getString("storeName");
            }
        }
    }

    private void initFromArguments(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreArguments();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater_, final ViewGroup container_, final Bundle savedInstanceState_) {
        rootView = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView == null) {
            rootView = inflater_.inflate(R.layout.fragment_zhima_auth_closed, container_, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view_, final Bundle savedInstanceState_) {
        super.onViewCreated(view_, savedInstanceState_);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder_) {
        // Must come before initViews, which calls setText on nameView; a layout without R.id.name
        // would leave it null.
        nameView = ((TextView) finder_.findViewById(R.id.name));
        {
            View view_ = finder_.findViewById(R.id.contact);
            if (view_ != null) {
                // The contact view gets a ContactClickListener holding this fragment; if the view
                // is absent, this step is skipped.
                view_.setOnClickListener(new ContactClickListener(this));
            }
        }
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        OnViewChangedNotifier previousViewBinder_ = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        initFromArguments(savedInstanceState_) ;
        super.onCreate(savedInstanceState_);
        // Restores the earlier notifier so the registration stays tied to viewBinder.
        OnViewChangedNotifier.replaceNotifier(previousViewBinder_);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // Null whenever rootView is not set, before onCreateView or after onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

}
