/*
 * Runs AuthenticationNormalFragment through its lifecycle. onCreate takes memberAuth from the
 * arguments, and onCreateView provides the base class view or fragment_authentication_normal.
 * onViewCreated notifies viewBinder so that onViewChanged calls initViews. Because the arguments
 * are read in onCreate, memberAuth is already set when initViews decides whether to show it. The
 * builder stores a MemberAuth as a Serializable argument.
 */
package com.zg.cheyidao.fragment.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.MemberAuth;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthenticationNormalFragment_
    extends AuthenticationNormalFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static AuthenticationNormalFragmentBuilder builder() {
        return new AuthenticationNormalFragmentBuilder();
    }

    private void restoreArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("memberAuth")) {
                // Read back with getSerializable and cast; an absent key leaves memberAuth null,
                // and initViews then shows nothing.
                memberAuth = ((MemberAuth) args_.getSerializable("memberAuth"));
            }
        }
    }

    private void initFromArguments(Bundle savedInstanceState_) {
        restoreArguments();
        // Registers with the notifier that onCreate made current, which is viewBinder.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater_, final ViewGroup container_, final Bundle savedInstanceState_) {
        rootView = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView == null) {
            // attachToRoot is false because the framework attaches the returned view.
            rootView = inflater_.inflate(R.layout.fragment_authentication_normal, container_, false);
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
        // Runs each time a view is created, so the presenter is rebuilt with it.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        OnViewChangedNotifier previousViewBinder_ = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        initFromArguments(savedInstanceState_) ;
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
        // Lookups go through rootView, so they return null before onCreateView or after
        // onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class AuthenticationNormalFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<AuthenticationNormalFragmentBuilder, AuthenticationNormalFragment> {

        @Override
        public AuthenticationNormalFragment build() {
            AuthenticationNormalFragment_ fragment_ = new AuthenticationNormalFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public AuthenticationNormalFragmentBuilder memberAuth(MemberAuth memberAuth) {
            // Stored as a Serializable under the key that restoreArguments reads.
            args.putSerializable("memberAuth", memberAuth);
            return this;
        }
    }
}
