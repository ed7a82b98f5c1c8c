/*
 * Each Notes entry becomes two lines of text in a single TextView row. A tap opens
 * NotesWebActivity_ with the log id, the log type and editing off. A long press first compares the
 * current user's id with the memberId given at construction, and only on a match posts to
 * EventBus.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.notes.NotesWebActivity_;
import com.zg.cheyidao.bean.bean.Notes;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.util.UserSession;

import java.util.List;

/**
 * 爱车日志：点开查看；是自己的日志时长按删除（消息 37，带日志 id）
 */
public class NotesAdapter extends AnswerAdapter<Notes> {

    /**
     * Owner of the listed notes; compared with UserSession's id on every long press.
     */
    private final String memberId;

    public NotesAdapter(Context context, List<Notes> notes, String memberId) {
        super(context, notes, R.layout.item_shop_active);
        this.memberId = memberId;
    }

    /**
     * Example: type T, date D, service S, amount 200 give the lines "T  D" and "S  ￥200".
     */
    @Override
    public void convert(ViewHolder holder, final Notes note, int position) {
        ((TextView) holder.itemView).setText(note.getType_name() + "  " + note.getLog_date() + "\n" + note.getService_name()
                + "  ￥" + note.getAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotesWebActivity_.createBuilder(context).logId(note.getLog_id()).logType(note.getLog_type()).isEdit(false).start();
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A null memberId never matches, so the long press is then ignored.
                if (!UserSession.getUserId().equals(memberId)) {
                    // Returning false leaves the long press unconsumed when the notes belong to
                    // another member.
                    return false;
                }
                EventBus.getInstance().post(37, note.getLog_id());
                return true;
            }
        });
    }
}
