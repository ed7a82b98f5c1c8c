/*
 * Gives AuthenticationRepairFragment its view and startup order. The memberAuth argument is
 * restored in onCreate, and the view comes from the base class or fragment_authentication_repair.
 * After onViewCreated, the viewBinder callback runs initViews, creating the presenter that
 * onActivityResult later uses. The builder's memberAuth setter stores the record in the arguments
 * that onCreate reads.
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

public final class AuthenticationRepairFragment_
    extends AuthenticationRepairFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    /**
     * The current notifier during onCreate; it is notified from onViewCreated to start
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static AuthenticationRepairFragmentBuilder builder() {
        return new AuthenticationRepairFragmentBuilder();
    }

    private void restoreArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("memberAuth")) {
                // Cast from a Serializable; with no Bundle or no key, memberAuth stays null and
                // initViews skips showing it.
                memberAuth = ((MemberAuth) args_.getSerializable("memberAuth"));
            }
        }
    }

    private void initFromArguments(Bundle savedInstanceState_) {
        restoreArguments();
        // Runs inside onCreate while viewBinder is current, so the registration attaches to it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater_, final ViewGroup container_, final Bundle savedInstanceState_) {
        rootView = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView == null) {
            rootView = inflater_.inflate(R.layout.fragment_authentication_repair, container_, false);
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
        // Calls initViews for each new view, which recreates the presenter.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        OnViewChangedNotifier previousViewBinder_ = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        initFromArguments(savedInstanceState_) ;
        super.onCreate(savedInstanceState_);
        // Puts the prior notifier back so that only this fragment's creation uses viewBinder.
        OnViewChangedNotifier.replaceNotifier(previousViewBinder_);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // Returns null when rootView is unset, before onCreateView or after onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class AuthenticationRepairFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<AuthenticationRepairFragmentBuilder, AuthenticationRepairFragment> {

        @Override
        public AuthenticationRepairFragment build() {
            AuthenticationRepairFragment_ fragment_ = new AuthenticationRepairFragment_();
            // The new instance receives the argument Bundle before it is attached.
            fragment_.setArguments(args);
            return fragment_;
        }

        public AuthenticationRepairFragmentBuilder memberAuth(MemberAuth memberAuth) {
            args.putSerializable("memberAuth", memberAuth);
            return this;
        }
    }
}
