/*
 * Shows a plain list of name strings, one item_text row per name.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zg.cheyidao.R;

import java.util.List;

/**
 * 商家简介侧栏里的名称列表（主营品牌或主营配件）
 */
public class IntroducePopupAdapter extends AnswerAdapter<String> {

    public IntroducePopupAdapter(Context context, List<String> names) {
        super(context, names, R.layout.item_text);
    }

    /**
     * Casts the row root to TextView, so item_text's root view must be a TextView.
     */
    @Override
    public void convert(ViewHolder holder, String item, int position) {
        ((TextView) holder.itemView).setText(item);
    }
}
