/*
 * Attaches SellerDoingFragment to the fragment lifecycle. onCreate copies the sellerId argument in
 * and onCreateView keeps the root view. onViewCreated fires this instance's notifier, so
 * onViewChanged runs initViews once the view exists. findViewById answers from the kept root view,
 * and the builder creates instances with their argument bundle attached.
 */
package com.zg.cheyidao.fragment.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellerDoingFragment_
    extends SellerDoingFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static SellerDoingFragmentBuilder builder() {
        return new SellerDoingFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registerOnViewChangedListener attaches
        // this fragment to its own notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so sellerId is already set when the base class starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        injectArguments_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may supply a view. Only when it returns null is the seller-doing layout
        // inflated, not attached to the container.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_seller_doing, container, false);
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
        // Runs after every view creation, so each new view gets a new pager, a cleared adapter and
        // a fresh first request.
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
            // A missing key leaves sellerId unchanged, which is null for a new instance.
            if (args_.containsKey("sellerId")) {
                sellerId = args_.getString("sellerId");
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

    public static class SellerDoingFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<SellerDoingFragmentBuilder, SellerDoingFragment> {

        @Override
        public SellerDoingFragment build() {
            SellerDoingFragment_ fragment_ = new SellerDoingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SellerDoingFragmentBuilder sellerId(String sellerId) {
            // Uses the same key that injectArguments_ reads back into sellerId.
            args.putString("sellerId", sellerId);
            return this;
        }
    }
}
