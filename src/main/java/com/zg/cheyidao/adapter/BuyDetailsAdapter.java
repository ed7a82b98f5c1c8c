/*
 * Shows a seller's buy requests in item_buy_list rows with title, brand plus model, state name and
 * province; tapping a row opens BuyDetailsActivity_ with that row's demand id.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.buy.BuyDetailsActivity_;
import com.zg.cheyidao.bean.bean.SellerDetailsBuyDetails;

import java.util.List;

/**
 * 商家参与的求购单，点开看求购详情
 */
public class BuyDetailsAdapter extends AnswerAdapter<SellerDetailsBuyDetails> {

    public BuyDetailsAdapter(Context context, List<SellerDetailsBuyDetails> data) {
        super(context, data, R.layout.item_buy_list);
    }

    @Override
    public void convert(ViewHolder holder, final SellerDetailsBuyDetails item, int position) {
        holder.setText(R.id.tv_demand_title, item.getDemand_title());
        // Joined with one space; a null brand or model prints as "null" through string
        // concatenation.
        holder.setText(R.id.tv_demand_car, item.getCar_brand_name() + " " + item.getCar_model_name());
        // The view with the quantity id shows the demand state name in this adapter.
        holder.setText(R.id.tv_demand_quantity, item.getDemand_state_name());
        holder.setText(R.id.tv_demand_area, item.getArea_province());
        // A new listener is set on every bind, so a recycled row opens the item it currently
        // shows, captured through the final parameter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyDetailsActivity_.builder(context).demandId(item.getDemand_id()).start();
            }
        });
    }
}
