/*
 * Binds one answer row: nickname and time, content, and like count. A like tap goes to
 * praiseAnswer with the tapped TextView, so the count can change in place. A reply tap opens the
 * activity's shared reply bar and points its send button at this answer.
 */
package com.zg.cheyidao.activity.question;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.QuestionDetailAnswer;

import java.util.List;

/**
 * 一条回答：点“赞”点赞，点“回复”在底部输入回复
 */
class QuestionAnswerAdapter extends AnswerAdapter<QuestionDetailAnswer> {

    private final QuestionDetailActivity activity;

    QuestionAnswerAdapter(QuestionDetailActivity activity, Context context, List<QuestionDetailAnswer> answers, int itemLayout) {
        super(context, answers, itemLayout);
        this.activity = activity;
    }

    @Override
    public void convert(final ViewHolder holder, final QuestionDetailAnswer answer, final int position) {
        // Two spaces separate the nickname from the add time.
        holder.setText(R.id.tv_answer_name, answer.getMember_nickname() + "  " + answer.getFaq_addtime());
        holder.setText(R.id.tv_answer_content, answer.getFaq_content());
        holder.setText(R.id.tv_answer_praise, "赞 " + answer.getFaq_ding());
        holder.setOnClickListener(R.id.tv_answer_praise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the tapped view lets the success callback rewrite that label without a
                // reload.
                activity.praiseAnswer(answer.getFaq_id(), (TextView) v, answer, position);
            }
        });
        holder.setOnClickListener(R.id.tv_answer_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.replyLayout.setVisibility(View.VISIBLE);
                activity.replyInput.setHint("回复 " + answer.getMember_nickname());
                // voiceButton is shared by every row, and each reply tap replaces its listener.
                // The reply therefore goes to the answer tapped last.
                activity.voiceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply targets this answer's faq_id and its author's member_id.
                        activity.postReply(answer.getFaq_id(), answer.getMember_id());
                    }
                });
            }
        });
    }
}
