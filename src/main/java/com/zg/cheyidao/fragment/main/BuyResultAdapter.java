package com.zg.cheyidao.fragment.main;

import android.content.Context;
import android.view.View;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.buy.BuyDetailsActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.Demand;

import java.util.List;

/**
 * 搜到的求购单：标题、车型、数量和地区，点开看求购详情
 */
class BuyResultAdapter extends AnswerAdapter<Demand> {

    BuyResultAdapter(MainSearchBuyFragment fragment, Context context, List<Demand> data, int itemLayout) {
        super(context, data, itemLayout);
    }

    @Override
    public void convert(ViewHolder holder, final Demand item, int position) {
        holder.setText(R.id.tv_demand_title, item.getDemand_title());
        holder.setText(R.id.tv_demand_car, item.getCar_brand_name() + " " + item.getCar_model_name());
        holder.setText(R.id.tv_demand_quantity, "数量：" + item.getDemand_quantity());
        holder.setText(R.id.tv_demand_area, item.getArea_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyDetailsActivity_.builder(context).demandId(item.getDemand_id()).start();
            }
        });
    }
}
