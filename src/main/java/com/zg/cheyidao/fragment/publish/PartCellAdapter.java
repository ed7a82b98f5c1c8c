/*
 * Lists the parts of one category by name. Clicking a row posts the part object as event 20 and
 * does nothing else locally.
 */
package com.zg.cheyidao.fragment.publish;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.PartCellDetail;
import com.zg.cheyidao.event.EventBus;

import java.util.List;

/**
 * 大类下的配件：选中后作为消息 20 发出，车辆定型页随即列出匹配的配件
 */
class PartCellAdapter extends AnswerAdapter<PartCellDetail> {

    PartCellAdapter(Context context, List<PartCellDetail> cells, int itemLayout) {
        super(context, cells, itemLayout);
    }

    @Override
    public void convert(ViewHolder holder, final PartCellDetail cell, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(cell.getParts_name());
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter holds no fragment reference, so whatever listens for event 20
                // decides what happens next.
                EventBus.getInstance().post(20, cell);
            }
        });
    }
}
