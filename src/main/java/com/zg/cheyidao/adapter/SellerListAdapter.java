/*
 * Binds each found merchant into the item_merchant layout. Store name, praise rate and average
 * score are shown as received, and the three-month amount gets a ¥ prefix.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.MerchantDetail;

import java.util.List;

/**
 * 搜到的商家：店名、好评率、评分和近三月成交额
 */
public class SellerListAdapter extends AnswerAdapter<MerchantDetail> {

    public SellerListAdapter(Context context, List<MerchantDetail> data) {
        super(context, data, R.layout.item_merchant);
    }

    @Override
    public void convert(ViewHolder holder, MerchantDetail item, int position) {
        holder.setText(R.id.tv_merchant_name, item.getStore_name());
        holder.setText(R.id.tv_merchant_praise, item.getPraise_rate());
        holder.setText(R.id.tv_merchant_grade, item.getAvg_score());
        // A null or empty amount shows as "¥0". Any other text is shown unchanged, for example
        // "1200" becomes "¥1200".
        holder.setText(R.id.tv_merchant_turnover, "¥" + (item.getThree_amount() == null || item.getThree_amount().equals("") ? "0" : item.getThree_amount()));
    }
}
