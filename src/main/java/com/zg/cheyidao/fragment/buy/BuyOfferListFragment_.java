package com.zg.cheyidao.fragment.buy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Demand;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyOfferListFragment_
    extends BuyOfferListFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public BuyOfferListFragment_() {
    }

    public static BuyOfferListFragmentBuilder builder() {
        return new BuyOfferListFragmentBuilder();
    }

    private void injectArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("demand")) {
                this.demand = ((Demand) args_.getSerializable("demand"));
            }
            if (args_.containsKey("serializable")) {
                this.listArg = args_.getSerializable("serializable");
            }
        }
    }

    private void injectDependencies(Bundle savedInstanceState) {
        injectArguments();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_offer_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        initList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return ((this.rootView == null)?null:this.rootView.findViewById(id));
    }

    public static class BuyOfferListFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<BuyOfferListFragmentBuilder, BuyOfferListFragment> {

        @Override
        public BuyOfferListFragment build() {
            BuyOfferListFragment_ fragment_ = new BuyOfferListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BuyOfferListFragmentBuilder offers(java.io.Serializable offers) {
            args.putSerializable("serializable", offers);
            return this;
        }

        public BuyOfferListFragmentBuilder demand(Demand demand) {
            args.putSerializable("demand", demand);
            return this;
        }
    }
}
