/*
 * Binds one demand per row: title, brand and model joined by a space, quantity after a label, and
 * area name. Tapping a row opens the buy details screen for that demand's id, built from the
 * adapter's context.
 */
package com.zg.cheyidao.fragment.buy;

import android.content.Context;
import android.view.View;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.buy.BuyDetailsActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.Demand;

import java.util.List;

/**
 * 求购单的一行（求购大厅、搜到的和推送的求购单）：标题、车型、数量和地区，点开看求购详情
 */
public class DemandItemAdapter extends AnswerAdapter<Demand> {

    DemandItemAdapter(BuyMainFragment fragment, Context context, List<Demand> demands, int itemLayout) {
        this(context, demands, itemLayout);
    }

    protected DemandItemAdapter(Context context, List<Demand> demands, int itemLayout) {
        super(context, demands, itemLayout);
    }

    @Override
    public void convert(ViewHolder holder, final Demand demand, int position) {
        holder.setText(R.id.tv_demand_title, demand.getDemand_title());
        // Example: brand "A" and model "B" show as "A B".
        holder.setText(R.id.tv_demand_car, demand.getCar_brand_name() + " " + demand.getCar_model_name());
        holder.setText(R.id.tv_demand_quantity, "数量：" + demand.getDemand_quantity());
        holder.setText(R.id.tv_demand_area, demand.getArea_name());
        // The listener is set again on every bind, since a recycled row would otherwise keep
        // opening the demand it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyDetailsActivity_.builder(context).demandId(demand.getDemand_id()).start();
            }
        });
    }
}
