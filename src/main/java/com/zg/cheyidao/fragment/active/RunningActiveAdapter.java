/*
 * Row adapter for store activities, shared by the running, cancelled and ended lists through the
 * page value passed in. Each row shows one text block and opens the detail screen on tap.
 */
package com.zg.cheyidao.fragment.active;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.activity.active.ActiveDetailActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.ActiveDetail;

import java.util.List;

/**
 * 活动一行：标题、起止日期和状态；点开活动详情（page 1 进行中、2 已取消、3 已结束）
 */
class RunningActiveAdapter extends AnswerAdapter<ActiveDetail> {

    private final String storeId;
    private final int page;

    RunningActiveAdapter(RunningActiveFragment fragment, Context context, List<ActiveDetail> data, int layoutId) {
        // The running list always passes page 1. Subclasses pass their own value through the
        // second constructor.
        this(fragment.storeId, context, data, layoutId, 1);
    }

    RunningActiveAdapter(String storeId, Context context, List<ActiveDetail> data, int layoutId, int page) {
        super(context, data, layoutId);
        this.storeId = storeId;
        this.page = page;
    }

    @Override
    public void convert(ViewHolder holder, final ActiveDetail item, int position) {
        ((TextView) holder.itemView).setText(item.getActivity_title() + "\n" + item.getStart_date() + " 至 "
                + item.getEnd_date() + "  " + item.getState_name());
        // Set on every bind so a recycled row opens the item it now shows, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveDetailActivity_.intent(context).page(page).storeId(storeId).activityId(item.getActivity_id()).start();
            }
        });
    }
}
