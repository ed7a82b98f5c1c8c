/*
 * Lists the year models of the chosen series. A click packs the fragment's brand and series
 * fields, plus the clicked year, into a Bundle and posts it as event 31.
 */
package com.zg.cheyidao.fragment.publish;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.event.EventBus;

import java.util.List;

/**
 * “选择年款”：选中后把品牌、车系、年款作为消息 31 发出，由车辆定型页接着匹配配件
 */
class YearPopAdapter extends AnswerAdapter<SubCarModelDetail> {

    private final SubModelSelectFragment fragment;

    YearPopAdapter(SubModelSelectFragment fragment, Context context, List<SubCarModelDetail> subModels, int itemLayout) {
        super(context, subModels, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final SubCarModelDetail subModel, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(subModel.getCar_sub_model_name());
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Brand and series are read from the fragment at click time, so they reflect the
                // latest picks rather than those current when the row was bound.
                Bundle bundle = new Bundle();
                bundle.putString("brand", fragment.brandName);
                bundle.putString("brandId", fragment.brandId);
                bundle.putString("brandPic", fragment.brandPic);
                bundle.putString("category", fragment.categoryName);
                bundle.putString("categoryId", fragment.categoryId);
                bundle.putString("subModelName", subModel.getCar_sub_model_name());
                bundle.putString("subModelId", subModel.getCar_sub_model_id());
                // A receiver must read exactly these keys: brand, brandId, brandPic, category,
                // categoryId, subModelName and subModelId.
                EventBus.getInstance().post(31, bundle);
            }
        });
    }
}
