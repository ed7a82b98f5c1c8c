/*
 * Attaches TicketListFragment to the fragment lifecycle. onCreate copies the index and url
 * arguments in, and onCreateView keeps the root view. onViewCreated fires this instance's
 * notifier, so onViewChanged runs initViews, which loads the list. findViewById answers from the
 * kept root view, and the builder packs both arguments into the bundle.
 */
package com.zg.cheyidao.fragment.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketListFragment_
    extends TicketListFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static TicketListFragmentBuilder builder() {
        return new TicketListFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register this fragment on its own notifier. The previous notifier
        // is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before super.onCreate, so index and url are set before the base class starts.
        injectArguments_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // Only when the base class returns no view is the ticket layout inflated, not attached
            // to the container.
            rootView_ = inflater.inflate(R.layout.fragment_ticket, container, false);
        }
        return rootView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after every view creation, so a recreated view builds a new pager and requests the
        // url again.
        initViews();
    }

    @Override
    public void onDestroyView() {
        // From here until the next onCreateView, findViewById returns null.
        rootView_ = null;
        super.onDestroyView();
    }

    private void injectArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // If the key is absent, index stays at its default 0. The fragment then acts as the
            // first sub-page and also calls pager.refresh().
            if (args_.containsKey("index")) {
                index = args_.getInt("index");
            }
            if (args_.containsKey("url")) {
                url = args_.getString("url");
            }
        }
    }

	@Override
	public View findViewById(int id) {
		if (rootView_ == null) {
            return null;
        }
        return ((View) rootView_.findViewById(id));
	}

    public static class TicketListFragmentBuilder
        extends FragmentBuilder<TicketListFragmentBuilder, TicketListFragment>
    {

        @Override
        public TicketListFragment build() {
            TicketListFragment_ fragment_ = new TicketListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TicketListFragmentBuilder url(String url) {
            args.putString("url", url);
            return this;
        }

        /**
         * type() writes under "index", the key that injectArguments_ reads into the index field.
         */
        public TicketListFragmentBuilder type(int index) {
            args.putInt("index", index);
            return this;
        }

    }

}
