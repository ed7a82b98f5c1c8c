/*
 * Binds each offer, for the buyer, as seller name and a price formatted with the price string
 * resource. Rows open offer details through the nested OpenOfferListener, which
 * OfferOrdinaryAdapter also uses; it sends the fragment's demand with the offer's seller id and
 * offer id.
 */
package com.zg.cheyidao.fragment.buy;

import android.content.Context;
import android.view.View;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.buy.OfferDetailsActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.Offer;

import java.util.List;

/**
 * 求购人看到的报价：卖家和报价金额，点开看报价详情
 */
class OfferHasPriceAdapter extends AnswerAdapter<Offer> {

    private final BuyOfferListFragment fragment;

    OfferHasPriceAdapter(BuyOfferListFragment fragment, Context context, List<Offer> offers, int itemLayout) {
        super(context, offers, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final Offer item, int position) {
        holder.setText(R.id.offer_item_seller, item.getSeller_name());
        holder.setText(R.id.offer_item_price, context.getString(R.string.price, item.getOffer_price()));
        // A new listener per bind keeps a recycled row tied to the offer it now shows.
        holder.itemView.setOnClickListener(new OpenOfferListener(fragment, item));
    }

    /**
     * 打开一条报价的详情
     */
    static class OpenOfferListener implements View.OnClickListener {

        private final BuyOfferListFragment fragment;
        private final Offer offer;

        OpenOfferListener(BuyOfferListFragment fragment, Offer offer) {
            this.fragment = fragment;
            this.offer = offer;
        }

        @Override
        public void onClick(View v) {
            // fragment.demand is read when the row is tapped, not when it was bound, so the demand
            // the fragment holds at that moment is sent.
            OfferDetailsActivity_.builder(fragment).demand(fragment.demand)
                    .sellerId(offer.getSeller_id()).offerId(offer.getOffer_id()).start();
        }
    }
}
