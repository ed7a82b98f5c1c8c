/*
 * Fills item_merchant_comment rows with store evaluations: the reviewer's avatar and name, the
 * comment text, and a rating badge. The badge comes from seval_deliverycredit, which is parsed as
 * an integer and put in one of three bands. Each band sets the badge's label, text colour and
 * background drawable.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.widget.TextView;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.StoreEvalList;

import java.util.ArrayList;

public class MerchantCommentAdapter extends CommonAdapter<StoreEvalList> {

    public MerchantCommentAdapter(Context mContext, ArrayList<StoreEvalList> mAdvertisementData, int total_count) {
        super(mContext, mAdvertisementData, R.layout.item_merchant_comment);
    }

    @Override
    public void convertView(int position, ViewHolder viewHolder, StoreEvalList item) {
        // The shared static default is set again here to sp_head_bj before loading the avatar,
        // because other adapters overwrite the same field.
        ImageUtil.defaultResId = R.drawable.sp_head_bj;
        viewHolder.setImage(R.id.iv_merchants_header, item.getMember_avatar());
        viewHolder.setText(R.id.tv_comment_title, item.getSeval_membername());
        // A null or empty comment is replaced by a fixed text saying the buyer wrote nothing and a
        // good rating was given by default.
        if ("".equals(item.getSeval_content()) || item.getSeval_content() == null) {
            viewHolder.setText(R.id.tv_comment_detail, "买家没有评论,默认好评");
        } else {
            viewHolder.setText(R.id.tv_comment_detail, item.getSeval_content());
        }
        //好评
        if (Integer.parseInt(item.getSeval_deliverycredit()) >= 4) {
            // This band covers credits of 4 and up. For example, "5" gives the red 好评 badge, 3 or
            // 2 goes to the 中评 block, and 1, 0 or a negative goes to 差评. The three ranges never
            // overlap, so exactly one block runs for each row.
            viewHolder.setText(R.id.tv_comment_eval, "好评");
            TextView tvGoodText = (TextView) viewHolder.getView(R.id.tv_comment_eval);
            tvGoodText.setTextColor(tvGoodText.getResources().getColor(R.color.red));
            viewHolder.getView(R.id.tv_comment_eval).setBackgroundResource(R.drawable.good_reputation_bg);
        }
        //中评
        if (Integer.parseInt(item.getSeval_deliverycredit()) >= 2 && Integer.parseInt(item.getSeval_deliverycredit()) < 4) {
            // Each band sets the label, colour and background together, so a recycled row never
            // keeps the badge style of the row it showed before.
            viewHolder.setText(R.id.tv_comment_eval, "中评");
            TextView tvNormalText = (TextView) viewHolder.getView(R.id.tv_comment_eval);
            tvNormalText.setTextColor(tvNormalText.getResources().getColor(R.color.green));
            viewHolder.getView(R.id.tv_comment_eval).setBackgroundResource(R.drawable.normal_reputation_bg);
        }
        //差评
        if (Integer.parseInt(item.getSeval_deliverycredit()) < 2) {
            viewHolder.setText(R.id.tv_comment_eval, "差评");
            TextView tvNormalText = (TextView) viewHolder.getView(R.id.tv_comment_eval);
            tvNormalText.setTextColor(tvNormalText.getResources().getColor(R.color.text_gray));
            viewHolder.getView(R.id.tv_comment_eval).setBackgroundResource(R.drawable.bad_reputation_bg);
        }
    }
}
