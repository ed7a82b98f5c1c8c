/*
 * Adapter that writes each log item as its name and value joined by a full-width colon, for
 * example "X：Y", into a TextView row.
 */
package com.zg.cheyidao.activity.notes;

import android.content.Context;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.CarLogItem;

import java.util.List;

/**
 * 日志的一项："项目名：值"
 */
class NoteDetailAdapter extends AnswerAdapter<CarLogItem> {

    NoteDetailAdapter(NotesWebActivity activity, Context context, List<CarLogItem> items, int itemLayout) {
        // The item layout's root must be a TextView, because convert casts itemView.
        super(context, items, itemLayout);
    }

    @Override
    public void convert(ViewHolder holder, CarLogItem item, int position) {
        ((TextView) holder.itemView).setText(item.getName() + "：" + item.getValue());
    }
}
