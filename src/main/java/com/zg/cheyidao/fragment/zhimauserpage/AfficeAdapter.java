/*
 * Shows announcements in the question list's row layout and opens the full announcement when a row
 * is tapped.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.content.Context;
import android.view.View;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.question.AfficeActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.AfficeDetail;

import java.util.List;

/**
 * 一条公告，点开看全文
 */
class AfficeAdapter extends AnswerAdapter<AfficeDetail> {

    AfficeAdapter(QuestionMainFragment fragment, Context context, List<AfficeDetail> affiches, int itemLayout) {
        super(context, affiches, itemLayout);
    }

    @Override
    public void convert(ViewHolder holder, final AfficeDetail affiche, int position) {
        // A fixed avatar and label, an empty remaining-time field and a hidden selection mark
        // adapt the question row to announcements. They are set on every bind, so a recycled row
        // loses any earlier question data.
        holder.setImageResource(R.id.civ_user_avatar, R.mipmap.icon_default_avatar);
        holder.setText(R.id.tv_user_nickname, "公告");
        holder.setText(R.id.tv_time, affiche.getAffiche_addtime());
        holder.setText(R.id.tv_car_inf, affiche.getAffiche_title());
        holder.setText(R.id.tv_question_detail, affiche.getAffiche_content());
        holder.setText(R.id.tv_remaining_time, "");
        holder.setVisibleGone(R.id.iv_selected, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the tapped item's title, content and time through the
                // intent builder.
                AfficeActivity_.intentBuilder(context).titleStr(affiche.getAffiche_title())
                        .contentStr(affiche.getAffiche_content()).addTimeStr(affiche.getAffiche_addtime()).start();
            }
        });
    }
}
