/*
 * Renders each shop message as one text block and sends a click to the activity's markMessageRead.
 * Once message_open becomes "1", as ReadMessageCallback sets it on success, the next bind drops
 * the unread prefix.
 */
package com.zg.cheyidao.activity.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.ZhimaMsgList;

import java.util.List;

/**
 * 一条店铺消息：未读的标题前加“[未读]”，点开即标为已读
 */
class ZhimaMsgListAdapter extends AnswerAdapter<ZhimaMsgList> {

    private final ZhimaMsgListActivity activity;

    ZhimaMsgListAdapter(ZhimaMsgListActivity activity, Context context, List<ZhimaMsgList> messages, int itemLayout) {
        super(context, messages, itemLayout);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final ZhimaMsgList message, int position) {
        // Any message_open other than "1", null included, counts as unread. The item layout's root
        // must be a TextView, because the text is set through a cast.
        String unread = "1".equals(message.getMessage_open()) ? "" : "[未读]";
        ((TextView) holder.itemView).setText(unread + message.getMessage_title() + "  " + message.getMessage_time()
                + "\n" + message.getMessage_body());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.markMessageRead(message);
            }
        });
    }
}
