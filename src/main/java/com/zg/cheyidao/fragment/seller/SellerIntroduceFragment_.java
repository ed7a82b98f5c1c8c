/*
 * Attaches SellerIntroduceFragment to the fragment lifecycle. onCreate registers it on its own
 * notifier and onCreateView keeps the root view. onViewCreated triggers onViewChanged, which binds
 * the three views the base class needs and then calls initViews. The fragment reads no arguments,
 * so the builder only creates the instance and attaches the bundle.
 */
package com.zg.cheyidao.fragment.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellerIntroduceFragment_
    extends SellerIntroduceFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static SellerIntroduceFragmentBuilder builder() {
        return new SellerIntroduceFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ land on this instance's notifier. The previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Only when the base class returns no view is the seller-introduce layout inflated, not
        // attached to the container.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_seller_introduce, container, false);
        }
        return rootView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged below, which must see the root view kept by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

	@Override
	public View findViewById(int id) {
		if (rootView_ == null) {
            return null;
        }
        return ((View) rootView_.findViewById(id));
	}
	@Override
	public void onDestroyView() {
       // From here until the next onCreateView, findViewById returns null.
       rootView_ = null;
        super.onDestroyView();
		
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// These three assignments must come before initViews, which sets listeners on both
		// containers. showDetails also depends on introduceView being bound here.
		partContainer = ((LinearLayout) hasViews.findViewById(R.id.seller_details_part));
        brandContainer = ((LinearLayout) hasViews.findViewById(R.id.seller_details_brand));
        introduceView = ((TextView) hasViews.findViewById(R.id.seller_details_introduce));
		initViews();
	}

    public static class SellerIntroduceFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<SellerIntroduceFragmentBuilder, SellerIntroduceFragment> {

        @Override
        public SellerIntroduceFragment build() {
            SellerIntroduceFragment_ fragment_ = new SellerIntroduceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
