/*
 * Binds each part-source string to a row TextView. Clicking the row copies that string into the
 * fragment's tv_select_part_source, so the chosen source lives only in that label's text.
 */
package com.zg.cheyidao.fragment.editneed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;

import java.util.List;

/**
 * 配件来源（不限/正厂/副厂/拆车件）：点选后显示为所选来源
 */
class PartSourceAdapter extends AnswerAdapter<String> {

    private final PartListMainFragment fragment;

    PartSourceAdapter(PartListMainFragment fragment, Context context, List<String> sources, int itemLayout) {
        super(context, sources, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final String source, int position) {
        // The cast requires the root view of itemLayout to be a TextView.
        TextView text = (TextView) holder.itemView;
        text.setText(source);
        // A new listener is set on every bind, so a recycled row reports the source it shows now.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.tv_select_part_source.setText(source);
            }
        });
    }
}
