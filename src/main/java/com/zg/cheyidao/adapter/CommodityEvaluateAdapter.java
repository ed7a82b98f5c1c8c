/*
 * Fills review rows with avatar, reviewer name and text, and turns the numeric score into a label
 * with its own colour and background. Scores of 4 or more are marked good in red, 2 or 3 middle in
 * green, and below 2 bad in grey.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.widget.TextView;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.CommodityGoodsEvalDetailEval;

import java.util.ArrayList;

public class CommodityEvaluateAdapter extends CommonAdapter<CommodityGoodsEvalDetailEval> {
    ArrayList<CommodityGoodsEvalDetailEval> mData;

    public CommodityEvaluateAdapter(Context context, ArrayList<CommodityGoodsEvalDetailEval> datas, int totalcount) {
        super(context, datas, R.layout.item_merchant_comment);
        this.mData = datas;
    }

    @Override
    public void convertView(int i, ViewHolder viewHolder, CommodityGoodsEvalDetailEval item) {
        // ImageUtil.defaultResId is static, so it is set on every bind to keep this list's avatar
        // placeholder.
        ImageUtil.defaultResId = R.drawable.sp_head_bj;
        viewHolder.setImage(R.id.iv_merchants_header, item.getMember_avatar());

        // Text fields come from mData at index i, the list passed to the constructor, rather than
        // from item.
        viewHolder.setText(R.id.tv_comment_title, mData.get(i).getGeval_frommembername());
        viewHolder.setText(R.id.tv_comment_detail, mData.get(i).getGeval_content());
        // The three score checks do not overlap, so exactly one branch sets text, colour and
        // background for a row. For example, "5" gives good, "3" gives middle and "1" gives bad.
        // The score must be an integer string, because parseInt throws on anything else.
        if (Integer.parseInt(mData.get(i).getGeval_scores())>=4) {
            viewHolder.setText(R.id.tv_comment_eval, "好评");
            TextView textView = (TextView) viewHolder.getView(R.id.tv_comment_eval);
            textView.setTextColor(textView.getResources().getColor(R.color.red));
            viewHolder.getView(R.id.tv_comment_eval).setBackgroundResource(R.drawable.good_reputation_bg);
        }
        if (Integer.parseInt(mData.get(i).getGeval_scores())>=2 && Integer.parseInt(mData.get(i).getGeval_scores())<4) {
            viewHolder.setText(R.id.tv_comment_eval, "中评");
            TextView textView = (TextView) viewHolder.getView(R.id.tv_comment_eval);
            textView.setTextColor(textView.getResources().getColor(R.color.green));
            viewHolder.getView(R.id.tv_comment_eval).setBackgroundResource(R.drawable.normal_reputation_bg);
        }
        if (Integer.parseInt(mData.get(i).getGeval_scores())<2) {
            viewHolder.setText(R.id.tv_comment_eval, "差评");
            TextView textView = (TextView) viewHolder.getView(R.id.tv_comment_eval);
            textView.setTextColor(textView.getResources().getColor(R.color.text_gray));
            viewHolder.getView(R.id.tv_comment_eval).setBackgroundResource(R.drawable.bad_reputation_bg);
        }
    }
}
