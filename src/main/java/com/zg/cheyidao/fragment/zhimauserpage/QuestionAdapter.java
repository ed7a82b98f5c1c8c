/*
 * Binds each QuestionMainDetail to a row of the question hall and opens the question's detail
 * screen on a tap, passing the question id, car name, asker's name, avatar and post time, and the
 * hosting fragment's isAllow flag.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.content.Context;
import android.view.View;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.question.QuestionDetailActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.QuestionMainDetail;

import java.util.List;

/**
 * 问答大厅的一个问题，点开问题详情
 */
class QuestionAdapter extends AnswerAdapter<QuestionMainDetail> {

    private final QuestionMainFragment fragment;

    QuestionAdapter(QuestionMainFragment fragment, Context context, List<QuestionMainDetail> questions, int itemLayout) {
        super(context, questions, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final QuestionMainDetail question, int position) {
        // The avatar view is always set to the default image; the question's member avatar is only
        // passed on to the detail screen.
        holder.setImageResource(R.id.civ_user_avatar, R.mipmap.icon_default_avatar);
        holder.setText(R.id.tv_user_nickname, question.getMember_nickname());
        holder.setText(R.id.tv_time, question.getFaq_addtime());
        // Each ':' in the car name becomes a space, e.g. "A:B:C" shows as "A B C"; a null name
        // shows as empty text.
        holder.setText(R.id.tv_car_inf, question.getCar_name() == null ? "" : question.getCar_name().replace(":", " "));
        holder.setText(R.id.tv_question_detail, question.getFaq_content());
        holder.setText(R.id.tv_remaining_time, question.getReply_num() + "个回答");
        // The selection mark is always hidden in this list.
        holder.setVisibleGone(R.id.iv_selected, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAllow is read from the fragment when the row is tapped, not when it is bound,
                // so a change made after binding still reaches the detail screen.
                QuestionDetailActivity_.intent(context).questionId(question.getFaq_id()).carName(question.getCar_name())
                        .userName(question.getMember_nickname()).userAvatar(question.getMember_avatar())
                        .userAddTime(question.getFaq_addtime()).isAllow(fragment.isAllow).start();
            }
        });
    }
}
