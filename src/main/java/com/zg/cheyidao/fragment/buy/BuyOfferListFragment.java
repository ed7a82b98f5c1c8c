package com.zg.cheyidao.fragment.buy;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.Offer;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.widget.recyclerview.WrapRecyclerView;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BuyOfferListFragment extends BaseFragment {

	private PageLoader pager;
	private AnswerAdapter offerAdapter;
	private List<Offer> offers;
	private TextView headerView;
	Serializable listArg;
	Demand demand;

	public void setOffers(List<Offer> offers) {
		this.offers = offers;
	}

	public void setDemand(Demand demand) {
		this.demand = demand;
	}

	protected void initList() {
		offers = (List<Offer>) listArg;
		pager = new PageLoader(new OfferPagedListCallback(
				BuyOfferListFragment.this, activity, R.id.offer_list_layout));
		pager.getRecyclerView().setState(WrapRecyclerView.State.NONE);
		pager.getRefreshLayout().setEnabled(false);
		pager.getRecyclerView().setLayoutManager(
				new LinearLayoutManager(activity));
		refreshOffers();
	}

	public void refreshOffers() {

		if (headerView == null) {
			headerView = (TextView) LayoutInflater.from(activity).inflate(
					R.layout.layout_offer_list_header, null);
			headerView.setText("已有" + offers.size() + "人报价");
			pager.getRecyclerView().addHeaderView(headerView);
		} else {
			headerView.setText("已有" + offers.size() + "人报价");
		}
		if (!UserSession.isSeller() && UserSession.getUserId().equals(demand.getMember_id())) {
			offerAdapter = new OfferHasPriceAdapter(
					this, activity, offers, R.layout.item_offer_has_price);
		} else {
			Collections.sort(offers);
			offerAdapter = new OfferOrdinaryAdapter(
					this, activity, offers,
					R.layout.item_offer_ordinary);
		}

		pager.setAdapter(offerAdapter);
		pager.getRecyclerView().setState(WrapRecyclerView.State.NONE);
	}
}
