/*
 * Hosts AuthenticationFailureFragment in fragment_auth_failure, unless the base class returns its
 * own view. It connects the tv_to_authentication view to a ToAuthenticationClickListener that
 * holds this fragment. onCreate registers the fragment with viewBinder, and onViewCreated fires
 * viewBinder so onViewChanged runs once the view can be searched. onViewChanged calls no
 * initViews.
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

public final class AuthenticationFailureFragment_
    extends AuthenticationFailureFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static AuthenticationFailureFragmentBuilder builder() {
        return new AuthenticationFailureFragmentBuilder();
    }

    /**
     * Registers this fragment with whichever notifier is current, which onCreate arranges to be
     * viewBinder.
     */
    private void injectViews(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater_, final ViewGroup container_, final Bundle savedInstanceState_) {
        rootView = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView == null) {
            rootView = inflater_.inflate(R.layout.fragment_auth_failure, container_, false);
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
        {
            View view_ = finder_.findViewById(R.id.tv_to_authentication);
            if (view_ != null) {
                // The listener is created on each view binding, so a recreated view gets a fresh
                // listener bound to this fragment.
                view_.setOnClickListener(new ToAuthenticationClickListener(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        // The previous notifier is put back after super.onCreate, so registration stays scoped to
        // this fragment's creation.
        OnViewChangedNotifier previousViewBinder_ = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        injectViews(savedInstanceState_) ;
        super.onCreate(savedInstanceState_);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder_);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // Null whenever rootView is unset, which is before onCreateView or after onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class AuthenticationFailureFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<AuthenticationFailureFragmentBuilder, AuthenticationFailureFragment> {

        @Override
        public AuthenticationFailureFragment build() {
            AuthenticationFailureFragment_ fragment_ = new AuthenticationFailureFragment_();
            // No argument setters exist, so the fragment takes only whatever the base builder
            // stores in args.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
