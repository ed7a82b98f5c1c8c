/*
 * Binds each SystemMessage row with its title, content and a relative time string. Only when the
 * message counts as a push does the row show a "more" marker and get a click that opens
 * PushIndentMessageActivity2_ with the VIP push id.
 */
package com.zg.cheyidao.activity.message;

import android.content.Context;
import android.view.View;

import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.TimeUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.SystemMessage;

import java.util.List;

/**
 * 系统消息：标题、内容和时间；VIP 推送的消息点开是推送的求购单
 */
class SystemMessageAdapter extends AnswerAdapter<SystemMessage> {

    private final SystemMessageActivity activity;

    SystemMessageAdapter(Context context, SystemMessageActivity activity, List<SystemMessage> data) {
        super(context, data, R.layout.item_system_message);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final SystemMessage item, int position) {
        holder.setText(R.id.tv_message_title, item.getMessage_title());
        holder.setText(R.id.tv_message_content, item.getMessage_content());
        String time = "";
        try {
            // add_time is in seconds, so "120" becomes 120000 ms; a null or non-numeric value
            // throws and leaves the time blank.
            time = TimeUtil.millisToLifeString(Long.parseLong(item.getAdd_time()) * 1000);
        } catch (Exception ignore) {
        }
        holder.setText(R.id.tv_message_time, time);
        // Both conditions are needed: is_vip_push "1" with an empty vip_push_id is not treated as
        // a push.
        final boolean isPush = "1".equals(item.getIs_vip_push()) && !StringUtil.isEmpty(item.getVip_push_id());
        holder.setVisibleGone(R.id.tv_message_more, isPush);
        // Passing null clears any listener left from an earlier item when the holder is reused.
        holder.itemView.setOnClickListener(isPush ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PushIndentMessageActivity2_.intentFor(activity).pushId(item.getVip_push_id()).start();
            }
        } : null);
    }
}
