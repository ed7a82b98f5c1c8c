/*
 * Binds part-category rows for PartBrandFragment. Tapping a row passes that category to the
 * fragment's listener.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.PartDetail;

import java.util.List;

/**
 * 配件分类列表：点一行即选中该分类
 */
class PartAdapter extends AnswerAdapter<PartDetail> {

    private final PartBrandFragment fragment;

    PartAdapter(PartBrandFragment fragment, Context context, List<PartDetail> parts, int itemLayout) {
        super(context, parts, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final PartDetail part, int position) {
        ((TextView) holder.itemView).setText(part.getCar_parts_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time; with none set, the tap does nothing.
                if (fragment.listener != null) {
                    fragment.listener.onSelected(part);
                }
            }
        });
    }
}
