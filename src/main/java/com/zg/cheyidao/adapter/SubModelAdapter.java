/*
 * Shows the model years under a car series as text rows. Tapping a row passes that sub-model's id
 * and name to RequireBrandDetailFragment.onSubModelSelected. Counting and binding both read the
 * page-owned list, so changes the page makes to it appear after notifyDataSetChanged.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.fragment.editneed.RequireBrandDetailFragment;

import java.util.List;

/**
 * 车系下的车型年款，点一行即选中
 */
public class SubModelAdapter extends AnswerAdapter<SubCarModelDetail> {

    /**
     * The page that receives the selection; it is held for the adapter's whole life.
     */
    private final RequireBrandDetailFragment fragment;
    private final List<SubCarModelDetail> subModels;

    /**
     * subModels 是页面自己的列表，页面改了它之后 notifyDataSetChanged() 即可
     */
    public SubModelAdapter(Context context, List<SubCarModelDetail> subModels, int itemLayout, RequireBrandDetailFragment fragment) {
        super(context, subModels, itemLayout);
        this.subModels = subModels;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // Counts the stored list directly, so subModels must be non-null.
        return subModels.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds from subModels itself rather than through the superclass, so row content always
        // follows the page's list.
        convert(holder, subModels.get(position), position);
    }

    @Override
    public void convert(ViewHolder holder, final SubCarModelDetail item, int position) {
        ((TextView) holder.itemView).setText(item.getCar_sub_model_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSubModelSelected(item.getCar_sub_model_id(), item.getCar_sub_model_name());
            }
        });
    }
}
