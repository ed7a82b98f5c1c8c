/*
 * Lists top-level part categories. Clicking one stores its children on the fragment, builds a new
 * cell adapter for them and opens the end-side drawer.
 */
package com.zg.cheyidao.fragment.publish;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.PartDetail;

import java.util.List;

/**
 * 配件大类：点一行在右侧抽屉里列出它的配件
 */
class PartParentAdapter extends AnswerAdapter<PartDetail> {

    private final PartSelectFragment fragment;

    PartParentAdapter(PartSelectFragment fragment, Context context, List<PartDetail> parts, int itemLayout) {
        super(context, parts, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final PartDetail part, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(part.getCar_parts_name());
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment field and the new adapter refer to the same child list object.
                fragment.cellDetails = part.getChildren_list();
                // A new adapter on each click fully replaces the previous category's cells.
                fragment.partRecycler.setAdapter(new PartCellAdapter(fragment.getActivity(), fragment.cellDetails,
                        R.layout.item_single_textview_sample));
                // Opening from code works even though the drawer listener keeps the drawer locked
                // closed while it is shut.
                fragment.drawerLayout.openDrawer(GravityCompat.END);
            }
        });
    }
}
