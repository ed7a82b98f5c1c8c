/*
 * Binds year-model rows for BrandSubModelFragment. Tapping a row reports it as a single pick,
 * together with the fragment's series query name.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.SubCarModelDetail;

import java.util.List;

/**
 * 年款列表：点一行即选中该年款
 */
class SubModelAdapter extends AnswerAdapter<SubCarModelDetail> {

    private final BrandSubModelFragment fragment;

    SubModelAdapter(BrandSubModelFragment fragment, Context context, List<SubCarModelDetail> subModels, int itemLayout) {
        super(context, subModels, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final SubCarModelDetail subModel, int position) {
        ((TextView) holder.itemView).setText(subModel.getCar_sub_model_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment.listener != null) {
                    // all is false because one specific year model was picked. modelQueryName is
                    // read at tap time, and the listener is checked for null first.
                    fragment.listener.onSelected(false, subModel.getCar_sub_model_id(),
                            subModel.getCar_sub_model_name(), fragment.modelQueryName);
                }
            }
        });
    }
}
