/*
 * Answered-comment list adapter that writes each comment into the row's root TextView as one
 * string.
 */
package com.zg.cheyidao.fragment.account;

import android.content.Context;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.CommentDetail;

import java.util.List;

/**
 * 一条点评：昵称、时间、内容和店铺的回复
 */
class AnsweredCommentAdapter extends AnswerAdapter<CommentDetail> {

    AnsweredCommentAdapter(AnsweredFragment fragment, Context context, List<CommentDetail> comments) {
        super(context, comments, R.layout.item_shop_active);
    }

    /**
     * Layout is nickname, two spaces and time, then the content and the store reply on their own
     * lines. A layout whose root is not a TextView makes the cast fail.
     */
    @Override
    public void convert(ViewHolder holder, CommentDetail comment, int position) {
        ((TextView) holder.itemView).setText(comment.getFrom_member_nickname() + "  " + comment.getReview_addtime()
                + "\n" + comment.getReview_content() + "\n回复：" + comment.getStore_reply());
    }
}
