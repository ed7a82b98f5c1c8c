/*
 * Lists project types as rows of the form "name（count）". Clicking a row sets the fragment's log
 * type filter, closes the project dialog and refreshes the notes.
 */
package com.zg.cheyidao.fragment.notes;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.NotesType;

import java.util.List;

/**
 * 项目及其日志条数；选中后按该项目重新读取日志
 */
class ProjectTypeAdapter extends AnswerAdapter<NotesType> {

    private final NotesFragment fragment;

    ProjectTypeAdapter(NotesFragment fragment, Context context, List<NotesType> types, int itemLayout) {
        super(context, types, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final NotesType type, int position) {
        ((TextView) holder.itemView).setText(type.getType_name() + "（" + type.getNum() + "）");
        // Each bind attaches a new listener that captures this row's type, so a recycled view
        // never keeps an older row's type.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new type is written to the fragment before refresh() runs, so anything
                // refresh starts sees it.
                fragment.logType = type.getLog_type();
                fragment.projectDialog.dismiss();
                fragment.pageLoader.refresh();
            }
        });
    }
}
