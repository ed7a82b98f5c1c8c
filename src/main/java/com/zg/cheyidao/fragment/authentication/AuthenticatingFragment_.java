/*
 * Supplies the view and lifecycle plumbing for AuthenticatingFragment. onCreateView uses the base
 * class view when there is one and otherwise inflates fragment_authing, and onDestroyView drops
 * the reference. It declares no argument keys and binds no widgets, so its builder only creates
 * the instance and passes on whatever args holds.
 */
package com.zg.cheyidao.fragment.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthenticatingFragment_
    extends AuthenticatingFragment
    implements HasViews
{

    private View rootView;
    /**
     * Made the current notifier during onCreate. This class registers no listener of its own, so
     * notifyViewChanged reaches only listeners registered while it was current.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static AuthenticatingFragmentBuilder builder() {
        return new AuthenticatingFragmentBuilder();
    }

    private void restoreArguments(Bundle savedInstanceState_) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater_, final ViewGroup container_, final Bundle savedInstanceState_) {
        rootView = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView == null) {
            rootView = inflater_.inflate(R.layout.fragment_authing, container_, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view_, final Bundle savedInstanceState_) {
        super.onViewCreated(view_, savedInstanceState_);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        OnViewChangedNotifier previousViewBinder_ = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        restoreArguments(savedInstanceState_) ;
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
        // Looks only inside rootView, so it returns null outside the span between onCreateView and
        // onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class AuthenticatingFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<AuthenticatingFragmentBuilder, AuthenticatingFragment> {

        @Override
        public AuthenticatingFragment build() {
            AuthenticatingFragment_ fragment_ = new AuthenticatingFragment_();
            // The new instance takes the builder's argument Bundle before it is attached anywhere.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
