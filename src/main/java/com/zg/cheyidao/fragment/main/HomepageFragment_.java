/*
 * Adds view binding and lifecycle wiring to the home fragment. onCreate registers this object with
 * its own view-change notifier, and onCreateView inflates the home layout. onViewCreated then
 * fires that notifier, so onViewChanged looks up every view, attaches the click listeners and
 * finally calls initViews. findViewById reads from the root view kept here, and builder produces
 * instances of this subclass carrying the given arguments.
 */
package com.zg.cheyidao.fragment.main;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.IndicatePager;
import com.zg.cheyidao.widget.NoScrollListView;
import com.zg.cheyidao.widget.ScrollTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomepageFragment_
        extends HomepageFragment
        implements HasViews, OnViewChangedListener {
    /**
     * Holds the inflated root between onCreateView and onDestroyView; findViewById relies on it.
     */
    private View rootView;

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public static HomepageFragmentBuilder builder() {
        return new HomepageFragmentBuilder();
    }

    private void injectViews(Bundle bundle) {

        // Registers on whichever notifier is current, which onCreate has just made
        // annotationHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view returned by the superclass is used as is; the home layout is inflated only when
        // that is null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Firing the notifier here, once the view exists, is what triggers onViewChanged, and with
        // it the lookups and initViews.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through findViewById against rootView, and an id missing from the layout
        // yields null. Each listener is attached only when its view was found. initViews comes
        // last because it reads these fields.
        wholeOrderText = ((TextView) hasViews.findViewById(R.id.homepage_whole_order));
        refreshLayout = ((SwipeRefreshLayout) hasViews.findViewById(R.id.homepage_refresh_layout));
        toolbarTitle = ((TextView) hasViews.findViewById(R.id.toolbar_title));
        sellerImage2 = ((SimpleDraweeView) hasViews.findViewById(R.id.homepage_seller_image2));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar_root));
        sellerImage4 = ((SimpleDraweeView) hasViews.findViewById(R.id.homepage_seller_image4));
        searchText = ((TextView) hasViews.findViewById(R.id.homepage_search));
        sellerImage1 = ((SimpleDraweeView) hasViews.findViewById(R.id.homepage_seller_image1));
        sellerImage0 = ((SimpleDraweeView) hasViews.findViewById(R.id.homepage_seller_image0));
        adPager = ((IndicatePager) hasViews.findViewById(R.id.homepage_ad));
        buyListView = ((NoScrollListView) hasViews.findViewById(R.id.homepage_buy_list));
        sellerImageDivider0 = hasViews.findViewById(R.id.homepage_seller_image_divider0);
        scrollNotice = ((ScrollTextView) hasViews.findViewById(R.id.homepage_notice));
        sellerImage3 = ((SimpleDraweeView) hasViews.findViewById(R.id.homepage_seller_image3));
        messageRoot = ((FrameLayout) hasViews.findViewById(R.id.toolbar_message_root));
        buyText = ((TextView) hasViews.findViewById(R.id.homepage_buy));
        messageCountText = ((TextView) hasViews.findViewById(R.id.toolbar_message_number));
        buyOrderText = ((TextView) hasViews.findViewById(R.id.homepage_buy_order));
        sellerImageDivider2 = hasViews.findViewById(R.id.homepage_seller_image_divider2);
        sellerImageDivider1 = hasViews.findViewById(R.id.homepage_seller_image_divider1);
        sellerImageDivider3 = hasViews.findViewById(R.id.homepage_seller_image_divider3);
        if (sellerImage2 != null) {
            sellerImage2.setOnClickListener(new Seller2ClickListener(this));
        }
        if (sellerImage4 != null) {
            sellerImage4.setOnClickListener(new Seller4ClickListener(this));
        }
        if (sellerImage3 != null) {
            sellerImage3.setOnClickListener(new Seller3ClickListener(this));
        }
        if (messageRoot != null) {
            messageRoot.setOnClickListener(new MessageRootClickListener(this));
        }
        if (sellerImage0 != null) {
            sellerImage0.setOnClickListener(new Seller0ClickListener(this));
        }
        if (buyOrderText != null) {
            buyOrderText.setOnClickListener(new BuyOrderClickListener(this));
        }
        if (searchText != null) {
            searchText.setOnClickListener(new SearchClickListener(this));
        }
        if (wholeOrderText != null) {
            wholeOrderText.setOnClickListener(new WholeOrderClickListener(this));
        }
        if (sellerImage1 != null) {
            sellerImage1.setOnClickListener(new Seller1ClickListener(this));
        }
        if (buyText != null) {
            buyText.setOnClickListener(new HomepageBuyClickListener(this));
        }
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The swap must happen before injectViews so the registration lands on annotationHelper.
        // The previous notifier is restored afterwards so that other registrations go where they
        // did before.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);

        injectViews(savedInstanceState);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public void onDestroyView() {
        // Clearing the root makes findViewById return null until a new view is created.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    public static class HomepageFragmentBuilder extends FragmentBuilder<HomepageFragmentBuilder, HomepageFragment> {

        @Override
        public HomepageFragment build() {
            // build always yields this subclass, so the binding above runs, with whatever
            // arguments the builder collected.
            HomepageFragment_ fragment_ = new HomepageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
