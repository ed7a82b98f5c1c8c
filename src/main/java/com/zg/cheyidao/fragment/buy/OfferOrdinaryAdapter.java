/*
 * Binds each offer for viewers other than the buyer: seller name and a warranty label, with no
 * price. Taps go through OfferHasPriceAdapter's OpenOfferListener, so both lists open the same
 * offer details screen.
 */
package com.zg.cheyidao.fragment.buy;

import android.content.Context;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.Offer;

import java.util.List;

/**
 * 其他人看到的报价：只有卖家和是否保修，不显示金额
 */
class OfferOrdinaryAdapter extends AnswerAdapter<Offer> {

    private final BuyOfferListFragment fragment;

    OfferOrdinaryAdapter(BuyOfferListFragment fragment, Context context, List<Offer> offers, int itemLayout) {
        super(context, offers, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, Offer item, int position) {
        holder.setText(R.id.offer_item_seller, item.getSeller_name());
        holder.setText(R.id.offer_item_warranty, "保修：" + item.getIs_warranty());
        holder.itemView.setOnClickListener(new OfferHasPriceAdapter.OpenOfferListener(fragment, item));
    }
}
